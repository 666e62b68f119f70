/*
 * Static helpers for 12-hour time text, choosing black or white text for a background color,
 * stripping accents, and zipping or unzipping files. unzip writes each entry into SolnoniaApp's
 * per-country cache, so it needs SolnoniaApp.instance to be set first.
 */
package com.caltazo.solnonia;

import android.graphics.Color;
import android.util.Log;

import androidx.core.graphics.ColorUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.Normalizer;
import java.text.Normalizer.Form;
import java.util.ArrayList;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class utils {
    /**
     * Examples: (0,5) gives "12:05 AM", (12,30) gives "12:30 PM", (15,0) gives "3:00 PM", and
     * (9,7) gives "9:07 AM".
     */
    public static String formatTime(int hour, int minute) {
        // Only minutes below 10 get a leading zero.
        String minutes = minute < 10 ? "0" : "";
        boolean PM = true;

        if (hour == 0) {
            hour += 12;
            PM = false;
        } else {
            if (hour == 12) {
                PM = true;
            } else if (hour > 12) {
                hour -= 12;
                PM = true;
            } else {
                PM = false;
            }
        }

        if (hour == 0) hour = 12;
        return hour + ":" + minutes + minute + " " + (PM ? "PM" : "AM");
    }

    public static int contrastColor(int color) {
        // Luminance runs from 0 to 1: pure yellow is about 0.93 and gets black text, while pure
        // red is about 0.21 and gets white text.
        double L = ColorUtils.calculateLuminance(color);
        return (L >= 0.65) ? Color.BLACK : Color.WHITE;
    }

    public static String stripAccents(String s) {
        // NFD splits "ó" or "ñ" into a base letter and a combining mark, so removing non-ASCII
        // turns "canción" into "cancion"; characters with no ASCII base are removed entirely.
        String temp = Normalizer.normalize(s, Form.NFD);
        Pattern pattern = Pattern.compile("[^\\p{ASCII}]");
        return pattern.matcher(temp).replaceAll("");
    }

    public static ArrayList<File> unzip(File zipfile, boolean delete) {
        ArrayList<File> list = new ArrayList<>();
        // A missing archive gives an empty list.
        if (!zipfile.exists()) return list;

        int BUFFER = 1024;
        try {
            int size;
            byte[] buffer = new byte[BUFFER];
            SolnoniaApp app = SolnoniaApp.instance;

            try (FileInputStream fis = new FileInputStream(zipfile);
                 ZipInputStream zis = new ZipInputStream(new BufferedInputStream(fis))) {
                ZipEntry ze;
                while ((ze = zis.getNextEntry()) != null) {
                    // The whole entry name, path included, is hashed into the flat per-country
                    // cache directory, so folder structure is not kept.
                    File target = app.getCacheFile(ze.getName());
                    Log.e("MARCOSn", ze.getName());
                    if(target.exists()) try { target.delete();} catch (Exception e){}

                    try (FileOutputStream fout = new FileOutputStream(target)) {
                        while ((size = zis.read(buffer)) != -1) {
                            fout.write(buffer, 0, size);
                        }
                    }
                    zis.closeEntry();
                    // An exception stops at the current entry and returns the files already
                    // written, leaving the archive in place.
                    list.add(target);
                }
            }

            // The archive is deleted only when every entry was extracted.
            if (delete) zipfile.delete();
        } catch (Exception ignore) {
        }

        return list;
    }

    public static void zip(String[] files, File zip) {
        try (FileOutputStream dest = new FileOutputStream(zip);
             ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(dest))) {

            int BUFFER = 1024;
            byte[] data = new byte[BUFFER];

            // A path that cannot be read throws, which ends the loop.
            for (int i = 0; i < files.length; i++) {
                try (FileInputStream fi = new FileInputStream(files[i]);
                     BufferedInputStream bfi = new BufferedInputStream(fi, BUFFER)) {

                    // Only the part after the last "/" becomes the entry name, so two paths with
                    // the same file name make putNextEntry throw, and the archive is removed.
                    ZipEntry entry = new ZipEntry(files[i].substring(files[i].lastIndexOf("/") + 1));
                    out.putNextEntry(entry);
                    int count;

                    while ((count = bfi.read(data, 0, BUFFER)) != -1) {
                        out.write(data, 0, count);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // A failed archive is removed, so no caller takes a truncated file for a whole one.
            zip.delete();
        }
    }
}
