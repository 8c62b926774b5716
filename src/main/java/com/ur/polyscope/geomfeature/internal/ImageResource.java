/*
 * Loads icons as classpath resources, falls back to plain files, and caches them by image name.
 * Accessors such as dummy call tryGetImage, which picks the directory from the static isG5 flag.
 * It then calls ImageLoader, which reads each image once and wraps it in an ImageIcon whose
 * description is the full path. asResource turns that description back into a URL.
 */
package com.ur.polyscope.geomfeature.internal;

import com.ur.lang.resources.Key;
import com.ur.util.logging.Log;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class ImageResource {
	private static boolean isG5 = true;
	static {
		// isG5 is true at class initialisation, so dummy.png is loaded into the cache before any
		// accessor runs.
		if(isG5){
			tryGetImage("dummy.png");
		}
	}

	private ImageResource(){

	}
	

	private static Icon tryGetImage(String imageName){
		if(isG5){
			return ImageLoader.getIconImage("/images/icons/",imageName);
		}else{
			return ImageLoader.getIconImage("<g3ImagesDir>",imageName);
		}
	}

	@Key("dummy.png")
	public static Icon dummy(){
		return tryGetImage("dummy.png");
	}


	public static URL asResource(Icon iconFromImageResource){
		// The cast works only for ImageIcon instances. For a wrapper made here the description is
		// its full path, such as /images/icons/dummy.png.
		return ImageResource.class.getResource(((ImageIcon)iconFromImageResource).getDescription());
	}

	private static final class ImageLoader {
		private static final HashMap<String,Icon> cachedIconResources = new HashMap<String, Icon>();

		static Icon getIconImage(String path, String resource){
			// The key is the bare resource name, not path plus name, so one name cached from one
			// directory is returned for any other directory.
			if(!cachedIconResources.containsKey(resource)){

				String resourcePath = path + resource;
				BufferedImage loadedImage = tryToLoadImage(resourcePath);
				// A failed load still caches a wrapper with no image, so that name is never read
				// again.
				cachedIconResources.put(resource,new ImageIconWrapper(resourcePath, loadedImage));
			}
			return cachedIconResources.get(resource);
		}

		private static BufferedImage tryToLoadImage(String resourcePath) {
			try {
				// A missing resource gives a null URL; ImageIO.read then throws
				// IllegalArgumentException, which also leads to the file fallback.
				return ImageIO.read(ImageLoader.class.getResource(resourcePath));
			} catch (IOException | IllegalArgumentException e) {
				Log.warning("Failed to load image as bundle resource", e);
				try{
					File file = new File(resourcePath);
					return ImageIO.read(file);
				}catch(IOException fileException){
					Log.warning("Failed to load image as file '" + resourcePath + "'.", fileException);
				}

			}
			return null;
		}

		private static class ImageIconWrapper extends ImageIcon{
			private final String name;
			private final String fullName;
			ImageIconWrapper(String fullPathToResource, BufferedImage loadedImage){
				super();
				if(loadedImage != null){
					setImage(loadedImage);
				}
				// /images/icons/dummy.png gives dummy.png. A path with no slash gives lastIndexOf
				// -1, so the whole string is kept.
				this.name = fullPathToResource.substring(fullPathToResource.lastIndexOf('/')+1);
				this.fullName = fullPathToResource;
			}
			@Override
			public String getDescription(){
				return fullName;
			}
			@Override
			public String toString(){
				return "ImageIcon '" + name + "'";
			}
		}

	}

}
