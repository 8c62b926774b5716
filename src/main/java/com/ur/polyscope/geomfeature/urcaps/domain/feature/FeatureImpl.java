/*
 * Exposes a SpatialFeature through the Feature API by way of a replaceable SpatialFeatureReference
 * that is dereferenced on every call. Each public query builds a join point from a static part and
 * passes a closure to UncaughtExceptionAspect's around advice; the closure calls the matching
 * static ...Impl method, which holds the logic. Static parts are set in the static initializer,
 * before any instance exists. An instance built from a bare feature starts on a private delayed
 * reference, and setFeatureRef can later swap in another one, which changes isResolvable and
 * possibly equals and hashCode. write persists only a key and the current name.
 */
package com.ur.polyscope.geomfeature.urcaps.domain.feature;

import com.ur.lang.EqualsUtil;
import com.ur.polyscope.geomfeature.FeatureInternal;
import com.ur.polyscope.geomfeature.SpatialFeature;
import com.ur.polyscope.geomfeature.SpatialFeatureReference;
import com.ur.polyscope.persistence.PersistWriter;
import com.ur.polyscope.persistence.XmlSerializable;
import com.ur.polyscope.valueobjects.aspects.UncaughtExceptionAspect;
import com.ur.polyscope.valueobjects.value.ToolPosition;
import com.ur.urcap.api.domain.feature.Feature;
import com.ur.urcap.api.domain.value.Pose;
import com.ur.urcap.api.domain.value.PoseFactory;
import com.ur.urcap.api.domain.value.simple.Angle;
import com.ur.urcap.api.domain.value.simple.Length;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public abstract class FeatureImpl<T extends SpatialFeature> implements
    Feature, FeatureInternal<T>, XmlSerializable {

  /**
   * Read on every call instead of caching the feature, so a reference installed by setFeatureRef
   * takes effect at once.
   */
  private SpatialFeatureReference<T> spatialFeatureReference;

  protected PoseFactory poseFactory;

  // Join point metadata for the UncaughtExceptionAspect around advice
  private static JoinPoint.StaticPart isVariableStaticPart;

  private static JoinPoint.StaticPart isJoggableStaticPart;

  private static JoinPoint.StaticPart getNameStaticPart;

  private static JoinPoint.StaticPart isDefinedStaticPart;

  private static JoinPoint.StaticPart getPoseStaticPart;

  private static JoinPoint.StaticPart isResolvableStaticPart;

  static {
    initStaticParts();
  }

  /**
   * Wraps the feature in a DelayedFeatureReference. getFeature returns it at once, but
   * isResolvable stays false until setFeatureRef installs another reference.
   */
  protected FeatureImpl( T feature, PoseFactory poseFactory ) {
    this.poseFactory = poseFactory;
    this.spatialFeatureReference = new DelayedFeatureReference<T>( feature );
  }

  public FeatureImpl( SpatialFeatureReference<T> featureReference, PoseFactory poseFactory ) {
    this.poseFactory = poseFactory;
    this.spatialFeatureReference = featureReference;
  }

  /**
   * Returns null when the reference does not resolve; the ...Impl methods here, equals and
   * hashCode check for that before using it.
   */
  public T getFeature() {
    return spatialFeatureReference.dereferenceInUnderwayInstallation();
  }

  /**
   * Conversions.booleanValue unboxes the Object that the aspect returns from the closure;
   * isJoggable, isDefined and isResolvable do the same.
   */
  @Override
  public boolean isVariable() {
    JoinPoint joinPoint = Factory.makeJP( isVariableStaticPart, this, this );
    return Conversions.booleanValue( UncaughtExceptionAspect.aspectOf().aroundMethod(
        new FeatureImplIsVariableClosure( new Object[] { this, joinPoint } ).linkClosureAndJoinPoint( 69648 ) ) );
  }

  /**
   * An unresolved feature counts as not variable instead of raising an error; isJoggableImpl and
   * isDefinedImpl follow the same rule.
   */
  static final boolean isVariableImpl( FeatureImpl<?> featureImpl, JoinPoint joinPoint ) {
    SpatialFeature feature = featureImpl.getFeature();
    return feature == null ? false : feature.isVariable();
  }

  @Override
  public boolean isJoggable() {
    JoinPoint joinPoint = Factory.makeJP( isJoggableStaticPart, this, this );
    return Conversions.booleanValue( UncaughtExceptionAspect.aspectOf().aroundMethod(
        new FeatureImplIsJoggableClosure( new Object[] { this, joinPoint } ).linkClosureAndJoinPoint( 69648 ) ) );
  }

  static final boolean isJoggableImpl( FeatureImpl<?> featureImpl, JoinPoint joinPoint ) {
    SpatialFeature feature = featureImpl.getFeature();
    return feature == null ? false : feature.isJoggableEnabled();
  }

  @Override
  public String getName() {
    JoinPoint joinPoint = Factory.makeJP( getNameStaticPart, this, this );
    return (String) UncaughtExceptionAspect.aspectOf().aroundMethod(
        new FeatureImplGetNameClosure( new Object[] { this, joinPoint } ).linkClosureAndJoinPoint( 69648 ) );
  }

  /**
   * Falls back to the reference's key when the feature does not resolve, so getName, toString and
   * write still yield a name.
   */
  static final String getNameImpl( FeatureImpl<?> featureImpl, JoinPoint joinPoint ) {
    SpatialFeature feature = featureImpl.getFeature();
    return feature == null ? featureImpl.spatialFeatureReference.getKey() : feature
        .getName();
  }

  @Override
  public boolean isDefined() {
    JoinPoint joinPoint = Factory.makeJP( isDefinedStaticPart, this, this );
    return Conversions.booleanValue( UncaughtExceptionAspect.aspectOf().aroundMethod(
        new FeatureImplIsDefinedClosure( new Object[] { this, joinPoint } ).linkClosureAndJoinPoint( 69648 ) ) );
  }

  static final boolean isDefinedImpl( FeatureImpl<?> featureImpl, JoinPoint joinPoint ) {
    SpatialFeature feature = featureImpl.getFeature();
    return feature == null ? false : feature.isDefined();
  }

  @Override
  public int hashCode() {
    // Hashes as equals compares: the resolved feature, or the reference when it does not resolve.
    T feature = getFeature();
    return feature != null ? feature.hashCode() : spatialFeatureReference.hashCode();
  }

  @Override
  public boolean equals( Object obj ) {
    if( obj == null ) {
      return false;
    }
    // The raw instanceof accepts any FeatureImpl subclass and type argument, so a BaseFeatureImpl
    // can equal another subclass.
    if( !(obj instanceof FeatureImpl) ) {
      return false;
    }
    if( this == obj ) {
      return true;
    }

    // If this side resolves to a feature equal to the other's, the two are equal even when their
    // references differ. Otherwise, including when this side does not resolve, only the references
    // are compared.
    FeatureImpl<?> other = (FeatureImpl<?>) obj;
    T feature = this.getFeature();
    if( feature != null ) {
      if( EqualsUtil.equals( feature, other.getFeature() ) ) {
        return true;
      }
    }

    return spatialFeatureReference.equals( other.spatialFeatureReference );
  }

  /**
   * Delegates to getName, so it passes through the aspect and uses the key fallback.
   */
  @Override
  public String toString() {
    return getName();
  }

  @Override
  public Pose getPose() {
    JoinPoint joinPoint = Factory.makeJP( getPoseStaticPart, this, this );
    return (Pose) UncaughtExceptionAspect.aspectOf().aroundMethod(
        new FeatureImplGetPoseClosure( new Object[] { this, joinPoint } ).linkClosureAndJoinPoint( 69648 ) );
  }

  /**
   * Converts the resolved ToolPosition to a Pose in metres and radians, or returns null when the
   * reference does not resolve. Example: position (0.1, 0.2, 0.3) with rotation (0, 0, 1.5) gives
   * a Pose holding those six numbers as m and rad.
   */
  static final Pose getPoseImpl( FeatureImpl<?> featureImpl, JoinPoint joinPoint ) {
    if( featureImpl.spatialFeatureReference.dereferenceInUnderwayInstallation() != null ) {
      ToolPosition tp = featureImpl.spatialFeatureReference.dereferenceInUnderwayInstallation().getSpatialPose();
      return featureImpl.poseFactory.createPose( tp.getPositionX(), tp.getPositionY(), tp.getPositionZ(), tp.getRotationX(), tp.getRotationY(), tp.getRotationZ(), Length.Unit.M, Angle.Unit.RAD );
    }
    return null;
  }

  /**
   * Replacing a delayed reference with a real one can make isResolvable return true. It can also
   * change hashCode.
   */
  public void setFeatureRef( SpatialFeatureReference<T> featureRef ) {
    this.spatialFeatureReference = featureRef;
  }

  public SpatialFeatureReference<T> getFeatureRef() {
    return this.spatialFeatureReference;
  }

  public boolean isResolvable() {
    JoinPoint joinPoint = Factory.makeJP( isResolvableStaticPart, this, this );
    return Conversions.booleanValue( UncaughtExceptionAspect.aspectOf().aroundMethod(
        new FeatureImplIsResolvableClosure( new Object[] { this, joinPoint } ).linkClosureAndJoinPoint( 69648 ) ) );
  }

  /**
   * Returns false for a delayed reference even though it holds a feature. For any other reference
   * it returns true only when that reference dereferences to non-null. Example: an instance built
   * from a feature reports false until setFeatureRef installs a resolving reference.
   */
  static final boolean isResolvableImpl( FeatureImpl<?> featureImpl, JoinPoint joinPoint ) {
    return !(featureImpl.spatialFeatureReference instanceof DelayedFeatureReference) && featureImpl.spatialFeatureReference.dereferenceInUnderwayInstallation() != null;
  }

  /**
   * Returns the constructor's feature unchanged. getKey calls getName on it, so a null feature
   * throws NullPointerException there.
   */
  private static class DelayedFeatureReference<T extends SpatialFeature> implements SpatialFeatureReference<T> {

    private T spatialFeature;

    public DelayedFeatureReference( T spatialFeature ) {
      this.spatialFeature = spatialFeature;
    }

    public String getKey() {
      return spatialFeature.getName();
    }

    public T dereferenceInUnderwayInstallation() {
      return spatialFeature;
    }
  }

  /**
   * Writes one Feature node with the caller's key and the name from getName. endNode must come
   * after the attributes to close the node.
   */
  public void write( PersistWriter writer, String key ) {
    writer.startNode( "Feature" );
    writer.addAttribute( "key", key );
    writer.addAttribute( "name", getName() );
    writer.endNode();
  }

  /**
   * Each static part describes one public wrapped method by its name, declaring type and return
   * type.
   */
  private static void initStaticParts() {
    Factory factory = new Factory( "FeatureImpl.java", FeatureImpl.class );
    isVariableStaticPart = factory.makeSJP( "method-execution",
        factory.makeMethodSig( "1", "isVariable",
            "com.ur.polyscope.geomfeature.urcaps.domain.feature.FeatureImpl", "", "", "", "boolean" ), 37 );
    isJoggableStaticPart = factory.makeSJP( "method-execution",
        factory.makeMethodSig( "1", "isJoggable",
            "com.ur.polyscope.geomfeature.urcaps.domain.feature.FeatureImpl", "", "", "", "boolean" ), 46 );
    getNameStaticPart = factory.makeSJP( "method-execution",
        factory.makeMethodSig( "1", "getName", "com.ur.polyscope.geomfeature.urcaps.domain.feature.FeatureImpl",
            "", "", "", "java.lang.String" ), 55 );
    isDefinedStaticPart = factory.makeSJP( "method-execution",
        factory.makeMethodSig( "1", "isDefined",
            "com.ur.polyscope.geomfeature.urcaps.domain.feature.FeatureImpl", "", "", "", "boolean" ), 64 );
    getPoseStaticPart = factory.makeSJP( "method-execution",
        factory.makeMethodSig( "1", "getPose", "com.ur.polyscope.geomfeature.urcaps.domain.feature.FeatureImpl",
            "", "", "", "com.ur.urcap.api.domain.value.Pose" ), 102 );
    isResolvableStaticPart = factory.makeSJP( "method-execution",
        factory.makeMethodSig( "1", "isResolvable",
            "com.ur.polyscope.geomfeature.urcaps.domain.feature.FeatureImpl", "", "", "", "boolean" ), 127 );
  }
}
