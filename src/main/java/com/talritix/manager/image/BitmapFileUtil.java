/*
 * Bitmap file helpers: compressToJpeg re-encodes an image file in place at lower resolution,
 * getPathFromUri turns file or content URIs into filesystem paths, and the singleton's saveBitmap
 * and loadBitmap keep PNGs in the app's private files. FileType and ReportType hold string
 * constants.
 */
package com.talritix.manager.image;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import assistant.common.util.AppConfig;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapFileUtil {
    
    /**
     * The system data directory, read once when the class loads; fileExists does not use it but
     * resolves names in the app's private files area, where saveBitmap writes.
     */
    static private File dataDirectory = Environment.getDataDirectory();

    static private BitmapFileUtil instance = null;

    static public BitmapFileUtil getInstance() {
        if (instance == null) {
            synchronized(BitmapFileUtil.class) {
                if (instance == null) {
                    instance = new BitmapFileUtil();
                }
            }
        }
        return instance;
    }
    
    /**
     * Overwrites filePath with a JPEG of the subsampled image and returns a File for that same
     * path; if decoding yields null, the file is left as it was.
     */
    static public File compressToJpeg(String filePath, float targetSize){
        File file = new File(filePath);
        
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at one eighth of width and height, so a 4000x3000 photo becomes 500x375, one
        // sixty-fourth of the pixels.
        options.inSampleSize = 8;

        Bitmap bp = BitmapFactory.decodeFile(filePath, options);

        if(bp!=null){
            // 压缩
            BufferedOutputStream stream = null;
            try {
                stream = new BufferedOutputStream(new FileOutputStream(file));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return file;
            }
            // Quality 100 keeps JPEG loss small; the size reduction comes from the subsampling
            // above.
            bp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        
        return file;
    }
    
    static public String getPathFromUri(Uri uri) {
        String path = null;
        // A null URI yields null.
        if (uri == null) {
            return path;
        }
        
        Context context = AppConfig.getContext();
        String scheme = uri.getScheme();
        
        // A URI with no scheme is treated like a file URI, and its path is used as it stands.
        if (scheme == null)
            path = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // For content URIs the media provider's DATA column gives the path; if the cursor is
            // null or empty, or lacks that column, the result stays null, as it does for any other
            // scheme.
            String[] projection = { MediaStore.Images.Media.DATA };
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (columnIndex > -1) {
                        path = cursor.getString(columnIndex);
                    }
                }
                cursor.close();
            }
        }
        
        return path;
    }

    public void saveBitmap(String filePath, Bitmap bitmap) {
        try {
            // Writes a lossless PNG into the app's private files area under filePath, replacing
            // any existing file; I/O errors are printed, not thrown.
            FileOutputStream stream = AppConfig.getApplication().openFileOutput(filePath, Context.MODE_PRIVATE);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean fileExists(String fileName) {
        File file = AppConfig.getApplication().getFileStreamPath(fileName);
        return file.exists();
    }

    public Bitmap loadBitmap(String fileName) {

        Bitmap bitmap = null;

        try {
            // Reads from the same private files area that saveBitmap writes; a missing file is
            // printed and null is returned, as it is for data that cannot be decoded.
            FileInputStream stream = AppConfig.getApplication().openFileInput(fileName);
            bitmap = BitmapFactory.decodeStream(stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    public interface FileType {
        String IMAGE = "image";
    }

    public interface ReportType {
        String FUNCTION = "function";
        String ABNORMAL = "abnormal";
    }
}
