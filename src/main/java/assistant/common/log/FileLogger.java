package assistant.common.log;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import assistant.common.storage.SettingsStore;

public class FileLogger {

    String separator = "   ";
    private Date lastDate;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss   ");
    private final String fileName = "manager.log";
    private final String logDir = Environment.getExternalStorageDirectory().getAbsoluteFile().getAbsolutePath() + "";


    private static class Holder {
        private static final FileLogger instance = new FileLogger();
    }

    public static FileLogger getInstance() {
        return Holder.instance;
    }

    private FileLogger() {

    }

    private synchronized void writeToFile(String content) {
        FileOutputStream os = null;
        try {
            File desDir = new File(logDir);
            if (!desDir.exists()) {
                desDir.mkdirs();
            }
            File desFile = new File(desDir, fileName);
            if (!desFile.exists()) {
                try {
                    desFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                // start over once the log grows past 10 MB
                if (desFile.length() > 10 * 1024 * 1024) {
                    try {
                        desFile.delete();
                        desFile.createNewFile();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            content = content + "";
            os = new FileOutputStream(desFile, true);
            os.write(content.getBytes());
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void log(String TAG, String msg) {
        this.log(TAG, msg, "");
    }
    public void log(String TAG, String msg, String exception) {
        if(SettingsStore.getBoolean("","",false)){

            lastDate = new Date(System.currentTimeMillis());
            final String message = dateFormat.format(lastDate) + this.separator + TAG + this.separator + msg + this.separator + exception;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    FileLogger.this.writeToFile(message);
                }
            }).run();
        }
    }

}
