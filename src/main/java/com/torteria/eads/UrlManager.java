/*
 * Resolves resource names to URLs by looking up a key such as MODEL or TEXTURE in a map of base
 * paths, each tagged with a strategy. JARRED looks the joined name up through the class loader,
 * and ABSOLUTE parses it as a URL. One shared instance is created lazily, and its constructor
 * registers six keys on the class path. configure reads command-line options that replace or add
 * keys and can turn on the debug tracing that both strategies share.
 */
package com.torteria.eads;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

public class UrlManager{
	public static enum PathType{
		JARRED{
			protected URL getURL(String basePath,String filename){
				if(debug){
					System.err.println("UrlManager.getURL() JARRED : " + basePath + " + " + structureFilename(filename) + " -> " + getClass().getClassLoader().getResource(basePath.concat(structureFilename(filename)).replaceFirst("^/", "")));
				}
				// Resolved through the class loader, so the result is null when no such resource
				// is on the class path. Its names take no leading slash, which an empty base path
				// such as ROOT's would leave.
				return(UrlManager.class.getClassLoader().getResource(basePath.concat(structureFilename(filename)).replaceFirst("^/", "")));
			}
		},
		/**
		 * Joins the base and the name and parses the result, so base "file:/opt/app/model" and
		 * "car.obj" give "file:/opt/app/model/car.obj". Malformed text prints a stack trace and
		 * yields null.
		 */
		ABSOLUTE{
			protected URL getURL(String basePath,String filename){
				try {
					if(debug){
						System.err.println("UrlManager.getURL() ABSOLUTE : " + basePath + " + " + structureFilename(filename) + " -> " +new URL(basePath.concat(structureFilename(filename))));
					}
					return(new URL(basePath.concat(structureFilename(filename))));
				} catch (MalformedURLException e) {
					e.printStackTrace();
					return null;
				} 
			}
		};
		protected abstract URL getURL(String basePath,String filename);
		/**
		 * Gives the name one leading slash: "" becomes "/", "car.obj" becomes "/car.obj", and
		 * "/car.obj" is left unchanged. A base path that ends in a slash therefore yields a double
		 * slash.
		 */
		private static String structureFilename(String filename){
			if(filename.length()<=0){
				filename = "/";
			}
			if(filename.charAt(0) != '/'){
				filename = '/' + filename; 
			}
			return filename;
		}
	}
	
	/**
	 * Set on the first getInstance call; every later call returns the same object.
	 */
	private static UrlManager instance = null;
	
	public static final String MODEL = "MODEL";
	public static final String TEXTURE = "TEXTURE";
	public static final String IMAGE = "IMAGE";
	public static final String ICON = "ICON";
	public static final String SHADER = "SHADER";
	public static final String ROOT = "ROOT";
	private static boolean debug = false;
	
	
	public static final boolean getDebug(){
		return debug;
	}
	
	/**
	 * The no-argument constructor matches the ROOT entry: class-path lookup from an empty base.
	 */
	class Path{
		PathType pathType;
		String basePath;
		public Path(){
			pathType = PathType.JARRED;
			basePath = "";
		}
		public Path(String basePath, PathType pathType){
			this.basePath = basePath;
			this.pathType = pathType;
		}
	}
		
	private HashMap<String,Path> basePathMap = new HashMap<String,Path>();

	public static UrlManager getInstance(){
		if (instance == null){
			instance = new UrlManager();
		}
		return instance;
	}
	
	protected UrlManager(){
		basePathMap.put(UrlManager.ROOT, new Path("", PathType.JARRED));
		basePathMap.put(UrlManager.MODEL, new Path("data/model", PathType.JARRED));
		basePathMap.put(UrlManager.TEXTURE, new Path("data/texture", PathType.JARRED));
		basePathMap.put(UrlManager.IMAGE, new Path("data/image", PathType.JARRED));
		basePathMap.put(UrlManager.ICON, new Path("data/icon", PathType.JARRED));
		basePathMap.put(UrlManager.SHADER, new Path("data/shader", PathType.JARRED));
	}
	public Path getPath(String key){
		return basePathMap.get(key);
	}
	
	/**
	 * Replaces any existing entry for the key, so a configured path overrides the default.
	 */
	public void setBasePath(String key, String basePath, PathType pathType){
		basePathMap.put(key, new Path(basePath, pathType));
		
	}
	
	/**
	 * An unknown key gives null, and so does a failed lookup: JARRED returns the class loader's
	 * null, and ABSOLUTE catches the parse error.
	 */
	public URL getUrl(String key,String filename) throws MalformedURLException{
		Path aPath = basePathMap.get(key);
		if(aPath != null){
			return aPath.pathType.getURL(aPath.basePath,filename);
		}
		return null;
	}
	
	public boolean keyExists(String key){
		return basePathMap.containsKey(key);
	}
	
    public void configure(String [] args) {
    	    	
        // Prepare options.
        String currentKey = "";
        String currentPath = "";
        PathType currentType = null;
           
        // Loop on arguments
        for(int i = 0; args != null && i < args.length; i ++) {
        	// These are reset for each argument. Arguments that match neither branch are skipped.
        	currentKey = "";
            currentPath = "";
            currentType = null;
            // Each -PATH or -P takes the next three arguments as key, path and type, for example
            // -P MODEL %EXEDIR%/model ABSOLUTE. If one is missing, it throws with a message naming
            // it.
            if(args[i].equals("-PATH") || args[i].equals("-P")){
				i++;
				if(i >= args.length){
					throw new ArrayIndexOutOfBoundsException("-PATH or -P needs a key (MODEL,TEXTURE,SHADER,IMAGE or a custom key)");
				}
            	currentKey = args[i];
				i++;
				if(i >= args.length){
					throw new ArrayIndexOutOfBoundsException("-PATH or -P needs a path after the key ...");
				}
            	currentPath = args[i];
            	
            	// Replace %EXEDIR% with a file: URL of the launch4j executable directory
            	String launch4jdir = System.getProperty("launch4j.exedir","");
            	// Without the property, the prefix is just "file:". Backslashes become forward
            	// slashes, so "C:\app" turns "%EXEDIR%/model" into "file:C:/app/model".
            	String result="file:";
            	for(int k=0;k<launch4jdir.length();k++){
            		if(launch4jdir.charAt(k)=='\\'){
            			result= result.concat("/");
            		}else{
            			result= result.concat(launch4jdir.charAt(k)+"");
            		}
            	}
            	currentPath = currentPath.replaceAll("%EXEDIR%", result);
            	if(getDebug())
            		System.out.println(currentPath);
				i++;
				if(i >= args.length){
					throw new ArrayIndexOutOfBoundsException("-PATH or -P needs a pathType after the path (JARRED or ABSOLUTE)");
				}
            	// valueOf needs the exact constant name, JARRED or ABSOLUTE, and throws
            	// IllegalArgumentException for anything else.
            	currentType = PathType.valueOf(args[i]);
            	setBasePath(currentKey, currentPath, currentType);
            } else if(args[i].equals("-DEBUG") || args[i].equals("-debug")){
                debug = true;
            }
        }
    }
}
