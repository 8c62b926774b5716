/*
 * Adapts a SpatialFeature as the base feature, reusing FeatureImpl's reference handling but
 * overriding getName and isResolvable. Each override builds a join point from a static part and
 * passes a closure to UncaughtExceptionAspect's around advice. The closure then calls the matching
 * static ...Impl method, which holds the actual logic.
 */
package com.ur.polyscope.geomfeature.urcaps.domain.feature;

import com.ur.polyscope.geomfeature.SpatialFeature;
import com.ur.polyscope.geomfeature.SpatialFeatureReference;
import com.ur.polyscope.valueobjects.aspects.UncaughtExceptionAspect;
import com.ur.urcap.api.domain.feature.BaseFeature;
import com.ur.urcap.api.domain.value.PoseFactory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class BaseFeatureImpl extends FeatureImpl<SpatialFeature> implements BaseFeature {

  // Join point metadata for the UncaughtExceptionAspect around advice
  private static JoinPoint.StaticPart getNameStaticPart;

  private static JoinPoint.StaticPart isResolvableStaticPart;

  static {
    initStaticParts();
  }

  public BaseFeatureImpl( SpatialFeature baseFeature, PoseFactory poseFactory ) {
    super( baseFeature, poseFactory );
  }

  /**
   * Package-private constructor that wraps an existing reference instead of a delayed one.
   */
  BaseFeatureImpl( SpatialFeatureReference<SpatialFeature> featureReference, PoseFactory poseFactory ) {
    super( featureReference, poseFactory );
  }

  @Override
  public String getName() {
    JoinPoint joinPoint = Factory.makeJP( getNameStaticPart, this, this );
    return (String) UncaughtExceptionAspect.aspectOf().aroundMethod(
        new BaseFeatureImplGetNameClosure( new Object[] { this, joinPoint } ).linkClosureAndJoinPoint( 69648 ) );
  }

  /**
   * Uses the feature's toString, where FeatureImpl uses getName. There is no fallback to the
   * reference key when getFeature returns null.
   */
  static final String getNameImpl( BaseFeatureImpl baseFeature, JoinPoint joinPoint ) {
    return baseFeature.getFeature().toString();
  }

  @Override
  public boolean isResolvable() {
    JoinPoint joinPoint = Factory.makeJP( isResolvableStaticPart, this, this );
    return Conversions.booleanValue( UncaughtExceptionAspect.aspectOf().aroundMethod(
        new BaseFeatureImplIsResolvableClosure( new Object[] { this, joinPoint } ).linkClosureAndJoinPoint( 69648 ) ) );
  }

  /**
   * Always true, unlike FeatureImpl, even while the reference is still delayed.
   */
  static final boolean isResolvableImpl( BaseFeatureImpl baseFeature, JoinPoint joinPoint ) {
    return true;
  }

  /**
   * Runs from the static block, so both static parts exist before any instance call passes them to
   * makeJP.
   */
  private static void initStaticParts() {
    Factory factory = new Factory( "BaseFeatureImpl.java", BaseFeatureImpl.class );
    getNameStaticPart = factory.makeSJP( "method-execution",
        factory.makeMethodSig( "1", "getName",
            "com.ur.polyscope.geomfeature.urcaps.domain.feature.BaseFeatureImpl", "", "", "", "java.lang.String" ),
        19 );
    isResolvableStaticPart = factory.makeSJP( "method-execution",
        factory.makeMethodSig( "1", "isResolvable",
            "com.ur.polyscope.geomfeature.urcaps.domain.feature.BaseFeatureImpl", "", "", "", "boolean" ), 24 );
  }
}
