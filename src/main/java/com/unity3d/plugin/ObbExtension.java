/*
 * Finds and checks the app's main OBB expansion file. Each path is an OBB directory plus a name of
 * the form main.<versionCode>.<packageName>.obb, built by GetObbFileName. CanReadObb checks the
 * primary directory first and, unless told to stop there, each directory from getObbDirs. A file
 * counts as readable when it can be opened, so a file that exists but cannot be opened is treated
 * as absent.
 */
package com.unity3d.plugin;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class ObbExtension {
    private Context context;

    public ObbExtension(Context context)
    {
        this.context = context;
    }

    /**
     * Returns true at the first directory holding a readable file; with isPrimary true, only
     * getObbDir is checked.
     */
    public boolean CanReadObb(boolean isPrimary)
    {

        if( CanReadObbFileFromDir( this.context.getObbDir() ) )
            return true;

        if( isPrimary )
            return false;

        // Fall back to every other OBB directory of the app.
        File[] obbDirs = this.context.getObbDirs();

        for ( File obbDir : obbDirs )
        {
            if( CanReadObbFileFromDir( obbDir ) )
                return true;

        }

        return false;
    }

    public boolean CanReadObbFileFromDir( File dir )
    {
        if( dir == null )
            return false;

        return CanReadObbFile( GetObbPathFromDir( dir ) );
    }

    public boolean CanReadObbFile( String path )
    {
        if( path == null )
            return false;

        try
        {
            // Opening the reader is the whole test and nothing is read; any IOException, such as a
            // missing file, goes to the outer catch and gives false.
            BufferedReader br=new BufferedReader(new FileReader(path));
            try
            {
                br.close();
            }
            catch( IOException closeEx )
            {
            }
            return  true;
        }
        catch( IOException ex )
        {
        }

        return false;

    }

    public String GetObbPathFromDir( File dir )
    {
        if( dir == null )
            return null;

        return dir.getAbsolutePath() + File.separator + GetObbFileName();
    }

    public String GetObbFileName()
    {
        // Stays 0 if the package lookup fails, giving main.0.<packageName>.obb.
        int versionCode = 0;
        try
        {
            versionCode =
                    this.context.getPackageManager().getPackageInfo(this.context.getPackageName(),0).versionCode;
        }
        catch( PackageManager.NameNotFoundException e )
        {
        }

        return "main." + versionCode + "." + this.context.getPackageName()+".obb";
    }

    public String GetPrimaryObbPath()
    {
        return GetObbPathFromDir( this.context.getObbDir() );
    }

    public String[] GetAllObbPaths()
    {
        File[] obbDirs = this.context.getObbDirs();

        // A null directory yields a null entry, so indexes stay aligned with getObbDirs.
        String[] obbPaths = new String[ obbDirs.length ];
        for( int i = 0; i < obbDirs.length; i++ )
            obbPaths[i] = GetObbPathFromDir( obbDirs[i] );

        return obbPaths;
    }
}
