/*
 * Closure that lets UncaughtExceptionAspect run getNameBody.
 */
package com.ur.polyscope.geomfeature.urcaps.domain.feature;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ToolFeatureImplGetNameClosure extends AroundClosure {
    public ToolFeatureImplGetNameClosure(Object[] args) {
        super(args);
    }

    /**
     * Reads the tool and the join point from the constructor's state array; the args parameter is
     * not used.
     */
    public Object run(Object[] args) {
        return ToolFeatureImpl.getNameBody((ToolFeatureImpl) this.state[0],
                (JoinPoint) this.state[1]);
    }
}
