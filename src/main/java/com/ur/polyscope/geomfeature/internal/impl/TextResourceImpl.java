/*
 * Looks up translated message strings from the i18n/polyscope-geom-feature-impl_translation
 * resource bundle for one locale, and keeps a second bundle loaded for the root locale. Each
 * message method fetches its key from the locale bundle and fills in any {name:String}-style
 * placeholder. When the lookup or the substitution throws, it returns the key wrapped in
 * exclamation marks, so callers get a string instead of an exception.
 */
package com.ur.polyscope.geomfeature.internal.impl;

import com.ur.lang.resources.LocaleProvider;
import com.ur.lang.resources.UTF8Control;
import com.ur.polyscope.geomfeature.internal.TextResource;
import com.ur.util.IterableEnumerationWrapper;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.regex.Matcher;

import javax.inject.Inject;

public class TextResourceImpl implements TextResource {

  private final String fileName;

  /**
   * Read by every lookup method; defaultResource is reached only through getDefaultLocale.
   */
  private ResourceBundle resource;

  private ResourceBundle defaultResource;

  @Inject
  public TextResourceImpl( LocaleProvider localeProvider ) {
    this( localeProvider.getLocale() );
  }

  /**
   * Each getBundle call throws MissingResourceException when no bundle is found, so a missing
   * bundle makes construction fail rather than individual lookups.
   */
  public TextResourceImpl( Locale locale ) {
    fileName = "i18n/polyscope-geom-feature-impl_translation";
    defaultResource = ResourceBundle.getBundle( fileName, Locale.ROOT, new UTF8Control() );
    resource = ResourceBundle.getBundle( fileName, locale, new UTF8Control() );
  }

  /**
   * Used only by getDefaultLocale; both fields share the one root bundle, so the new object's own
   * default is the same bundle.
   */
  private TextResourceImpl( ResourceBundle bundle ) {
    fileName = "i18n/polyscope-geom-feature-impl_translation";
    defaultResource = bundle;
    resource = bundle;
  }

  public String poseUnreachable() {
    String translatedText = "";
    try {
      translatedText = resource.getString( "pose_unreachable" );
    }
    catch( Exception e ) {
      translatedText = "!" + "pose_unreachable" + "!";
    }
    return translatedText;
  }

  public String featureAlreadyAdded( String key ) {
    String translatedText = "";
    try {
      translatedText = resource.getString( "feature_already_added" );
      // The pattern matches the literal text {key:String}. quoteReplacement makes $ and \ in the
      // key literal, and key + "" turns null into "null". Example: the template "Feature
      // {key:String} exists" with key "a$1" gives "Feature a$1 exists" instead of failing on a
      // group reference.
      translatedText = translatedText.replaceAll( "\\{key\\:String\\}", Matcher.quoteReplacement( key + "" ) );
    }
    catch( Exception e ) {
      translatedText = "!" + "feature_already_added" + "!";
    }
    return translatedText;
  }

  public String featureNameIllegal( String name ) {
    String translatedText = "";
    try {
      translatedText = resource.getString( "feature_name_illegal" );
      translatedText = translatedText.replaceAll( "\\{name\\:String\\}", Matcher.quoteReplacement( name + "" ) );
    }
    catch( Exception e ) {
      translatedText = "!" + "feature_name_illegal" + "!";
    }
    return translatedText;
  }

  public String featureNotFound( String key ) {
    String translatedText = "";
    try {
      translatedText = resource.getString( "feature_not_found" );
      translatedText = translatedText.replaceAll( "\\{key\\:String\\}", Matcher.quoteReplacement( key + "" ) );
    }
    catch( Exception e ) {
      translatedText = "!" + "feature_not_found" + "!";
    }
    return translatedText;
  }

  @Deprecated
  public String get( String key ) {
    try {
      return resource.getString( key );
    }
    catch( Exception e ) {
      return "!" + key + "!";
    }
  }

  public boolean contains( String key ) {
    return resource.containsKey( key );
  }

  public Iterable<String> getKeys() {
    return new IterableEnumerationWrapper<String>( resource.getKeys() );
  }

  public TextResource getDefaultLocale() {
    return new TextResourceImpl( defaultResource );
  }
}
