package com.my.heroesofutopia;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers for UtilsCpp.
 */
public class FileUtils {

    /**
     * Copies the files and subfolders of the folder from into the folder to, made as needed.
     * False when from is no folder or a read or write fails.
     */
    public static boolean copyDir(String from, String to) {
        return copy(new File(from), new File(to));
    }

    private static boolean copy(File from, File to) {
        String[] names = from.list();
        if(names == null || !(to.isDirectory() || to.mkdirs())) {
            return false;
        }

        for(String name : names) {
            File source = new File(from, name);
            File target = new File(to, name);
            if(source.isDirectory() ? !copy(source, target) : !copyFile(source, target)) {
                return false;
            }
        }

        return true;
    }

    private static boolean copyFile(File from, File to) {
        try (InputStream input = new FileInputStream(from); OutputStream output = new FileOutputStream(to)) {
            byte[] buff = new byte[4096];
            int nRead;
            while((nRead = input.read(buff)) > 0) {
                output.write(buff, 0, nRead);
            }
            return true;
        } catch(IOException e) {
            Log.e("EVO", "Fail to copy " + from + " to " + to, e);
            return false;
        }
    }
}
