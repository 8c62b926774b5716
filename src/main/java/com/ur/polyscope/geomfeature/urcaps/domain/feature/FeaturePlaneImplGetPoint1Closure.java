/*
 * Closure that lets UncaughtExceptionAspect run getPoint1Body.
 */
package com.ur.polyscope.geomfeature.urcaps.domain.feature;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FeaturePlaneImplGetPoint1Closure extends AroundClosure {
    public FeaturePlaneImplGetPoint1Closure(Object[] args) {
        super(args);
    }

    /**
     * Ignores args and reads the plane and the join point, in that order, from the state array set
     * by the constructor.
     */
    public Object run(Object[] args) {
        return FeaturePlaneImpl.getPoint1Body((FeaturePlaneImpl) this.state[0],
                (JoinPoint) this.state[1]);
    }
}
