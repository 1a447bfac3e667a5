/*
 * Extends java.io.File so that every file it derives (listed children, parent, absolute or
 * canonical form) is again a MyFile, keeping these overrides in effect along the whole chain.
 * listFiles builds MyFile children from list(), and the filtered variants test each name before
 * wrapping it. getParentFile returns a MyFile, which is what lets existsIgnoreCase cast its
 * listing to MyFile[]; a successful lookup stores the match in trovato, read back through
 * getTrovato. getAll walks directories recursively into nested Hashtables.
 */
package zallavo.IDTE.studi2018.libreria.io;

import zallavo.IDTE.studi2018.libreria.lang.MyString;
import zallavo.IDTE.studi2018.libreria.util.MyVector;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Hashtable;

public class MyFile extends java.io.File
{
	  public static final int ONLY_FILES = 0;
	  public static final int ONLY_DIRECTORIES = 1;
	  /**
	   * Inner, non-static class, so it needs an enclosing MyFile instance; isDirectory is a
	   * constant true, not a check on the path.
	   */
	  class WindowsFloppy extends MyFile
	  {
	    public WindowsFloppy()
	    {
	      super("A:\\");
	    }
	    public boolean isDirectory() { return true; }
	  }
	  /**
	   * Holds the last match from existsIgnoreCase, reset to null when a lookup fails.
	   */
	  private MyFile trovato;
	  public MyFile()
	  {
	    super("");
	    trovato = null;
	  }
	  public MyFile(java.io.File f)
	  {
	    super(f.getPath());
	  }
	  public MyFile(java.io.File dir, String name)
	  {
	    super(dir, name);
	  }
	  public MyFile(String path)
	  {
	    super(path);
	  }
	  public MyFile(String path, String name)
	  {
	    super(path, name);
	  }
	  public boolean existsIgnoreCase()
	  {
	    // The cast only works because listFiles is overridden to build a MyFile array; a root path
	    // with no parent throws NullPointerException here. A parent that is not a readable
	    // directory lists null, and the file is then not found.
	    MyFile files[] = (MyFile[])getParentFile().listFiles();
	    for (int i =0 ; files != null && i <files.length; i++)
	    {
	      if (files[i].getName().equalsIgnoreCase(getName()))
	      {
	        trovato = files[i];
	        return true;
	      }
	    }
	    trovato = null;
	    return false;
	  }
	  
	  /**
	   * Returns a MyFile so the overridden listing and naming methods still apply to the result.
	   */
	  public File getAbsoluteFile() 
	  {
		  return new MyFile(getAbsolutePath());
	  }
	  
	  public java.util.Hashtable getAll()
	  {
	    Hashtable value = new Hashtable();
	    // listRoots() restituisce java.io.File: le radici vanno convertite in MyFile
	    java.io.File roots[] = listRoots();
	    for (int i =0 ; i <roots.length; i++)
	    {
	      MyFile root = new MyFile(roots[i]);
	      value.put(root, getAll(root));
	    }
	    return value;
	  }
	  /**
	   * Directories become nested tables and plain files map to the empty string, e.g. a folder
	   * "a" holding "x.txt" yields {"a": {"x.txt": ""}}; an unreadable directory gives an empty
	   * table.
	   */
	  public java.util.Hashtable getAll(MyFile file)
	  {
	    Hashtable value = new Hashtable();
	    MyFile list[] = (MyFile[])file.listFiles();
	    if (list != null)
	    {
	      for (int i =0 ; i <list.length; i++)
	      {
	        if (list[i].isDirectory())
	          value.put(list[i].getName(), getAll(list[i]));
	        else
	          value.put(list[i].getName(), "");
	      }
	    }
	    return value;
	  }
	public File getCanonicalFile() throws IOException 
	{
		return new MyFile(getCanonicalPath());
	}
	/**
	 * Yields null for a null argument, a non-file or a name without a dot; "a.tar.gz" gives "gz"
	 * and "note." gives "".
	 */
	public static String getExtension(java.io.File f)
	{
	    String ext = null;      
	    if(f!=null && f.isFile())
	    {
            String s = f.getName();
            int i = s.lastIndexOf('.');
            if(i!=-1)
                ext = s.substring(i+1);                     
	    }
	    return ext;
	}
	/**
	 * java.io.File drops trailing separators from non-root paths, so this branch mostly sees
	 * roots; it falls back to MyString.trim when there is no parent.
	 */
	public String getName()
	{
	  if (getPath().endsWith(separator))
	  {
	    String p = super.getParent();
	    if (p != null)
	      return new java.io.File(p).getName();
	    return new MyString(getPath()).trim(separator);
	  }
	  return super.getName();
	}
	/**
	 * "report.pdf" gives "report" and ".bashrc" gives ""; a name without a dot is returned whole.
	 */
	public static String getNameLessExtension(java.io.File f)
	{
	    String name = null;	    
	    if(f!=null && f.isFile())
	    {
	        name = f.getName();
	        int i = name.lastIndexOf('.');	        
	        if(i!=-1){
	            return name.substring(0,i);
	        }
	    }
	    return name;
	}
	/**
	 * Mirrors getName: for a path ending in the separator it returns the parent of
	 * super.getParent(), or null when there is none.
	 */
	public String getParent()
	{
	  if (getPath().endsWith(separator))
	  {
	    String p = super.getParent();
	    if (p != null)
	      return new java.io.File(p).getParent();
	    return p;
	  }
	  return super.getParent();
	}
	public java.io.File getParentFile()
	{
	  String p = getParent();
	  if (p != null)
	    return new MyFile(p);
	  return null;
	}
	public MyFile getTrovato()
	{
	  return trovato;
	}
	/**
	 * Any type other than the two constants yields null.
	 */
	public String[] list(int type)
	{
	  switch (type)
	  {
	    case ONLY_FILES:  return list(new FilenameFilter() { public boolean accept(java.io.File dir, String name) { return !(new MyFile(dir, name).isDirectory()); } });
	    case ONLY_DIRECTORIES:  return list(new FilenameFilter() { public boolean accept(java.io.File dir, String name) { return (new MyFile(dir, name).isDirectory()); } });
	    default: return null;
	  }
	}
	/**
	 * Plain case-sensitive suffix match: "txt" accepts both "a.txt" and "atxt".
	 */
	public String[] list(final String extension)
	{
	  return super.list(new FilenameFilter() { public boolean accept(java.io.File dir, String name) { return name.endsWith(extension); } });
	}
	public String[] listDirectories()
	{
	  return list(ONLY_DIRECTORIES);
	}
	public java.io.File[] listFileDirectories()
	{
	  return listFiles(ONLY_DIRECTORIES);
	}
	/**
	 * Returns null when list() does, as for a non-directory.
	 */
	public java.io.File[] listFiles()
	{
	  String ss[] = list();
	  if (ss == null) return null;
	  int n = ss.length;
	  MyFile fs[] = new MyFile[n];
	  for (int i = 0; i < n; i++)
	  {
	    fs[i] = new MyFile(getPath(), ss[i]);
	  }
	  return fs;
	}
	public java.io.File[] listFiles(int type)
	{
	  switch (type)
	  {
	    case ONLY_FILES:  return listFiles(new FilenameFilter() { public boolean accept(java.io.File dir, String name) { return !(new MyFile(dir, name).isDirectory()); } });
	    case ONLY_DIRECTORIES:  return listFiles(new FilenameFilter() { public boolean accept(java.io.File dir, String name) { return new MyFile(dir, name).isDirectory(); } });
	    default: return null;
	  }
	}
	/**
	 * The filter receives this object as the directory; a null filter keeps every entry.
	 */
	public java.io.File[] listFiles(FilenameFilter filter)
	{
	  String ss[] = list();
	  if (ss == null) return null;
	  MyVector v = new MyVector();
	  for (int i = 0; i < ss.length; i++)
	  {
	    if ((filter == null) || filter.accept(this, ss[i]))
	    {
	      v.addElement(new MyFile(getPath(), ss[i]));
	    }
	  }
	  return (MyFile[])v.toArray(MyFile.class);
	}
	public java.io.File[] listFiles(final String extension)
	{
	  return listFiles(new FilenameFilter() { public boolean accept(java.io.File dir, String name) { return name.endsWith(extension); } });
	}

}
