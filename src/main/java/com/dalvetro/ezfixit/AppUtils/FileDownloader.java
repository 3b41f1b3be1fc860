/*
 * Downloads one file over HTTP into a Fix folder on external storage while a modal progress dialog
 * tracks it. The constructor prepares the path and name and shows the dialog at once.
 * doInBackground runs downloadFile on a worker thread, and its percentages travel as strings
 * through publishProgress, onProgressUpdate and updateProgress to the dialog. onPostExecute hands
 * the result to finishDownload, which dismisses the dialog, shows a toast on failure and closes
 * the activity.
 */
package com.dalvetro.ezfixit.AppUtils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class FileDownloader extends AsyncTask {


    String urlPath,fileType,fileName;
    Activity activity;
    private ProgressDialog progressDialog;

    public FileDownloader(Activity mContext, String urlPath, String fileType, String fileName) {
        // Only spaces are encoded, so "/docs/my file.pdf" becomes "/docs/my%20file.pdf"; other
        // characters go into the URL unchanged.
        this.urlPath = urlPath.replace(" ", "%20");
        this.fileType = fileType;
        this.fileName = fileName;
        this.activity = mContext;
        // Slashes are stripped so the name cannot point into a subfolder of Fix, e.g. "a/b"
        // becomes "ab".
        this.fileName = this.fileName.replace("/", "");

        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("Downloading file..");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The dialog is shown from the constructor and cannot be cancelled, so it stays up until
        // finishDownload dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    protected String downloadFile(String... aurl) {

        try {
            Log.v("message", " inside doInBackground ");
            Log.v("message", " usrl of file  " +"http://files.example" +  urlPath);
            Log.v("message", " name of file  " +  fileName);
            Log.v("message", " type of file  " +  fileType.replace("/", ""));
            URL url = new URL("http://files.example" + urlPath);
            // This connection is used only to read the content length; the bytes themselves come
            // from a second connection opened by url.openStream().
            URLConnection connection = url.openConnection();
            connection.connect();
            // this will be useful so that you can show a typical 0-100% progress bar
            int fileLength = connection.getContentLength();
            Log.v("message", "Lenght of file: " + fileLength);

            // download the file; the streams are closed however the block ends
            try (InputStream input = new BufferedInputStream(url.openStream())) {
                File sd = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Fix/");

                if (!sd.exists()) {
                    sd.mkdir();
                }

                // fileType is appended as is, so it carries its own dot: name "manual" with type
                // ".pdf" gives .../Fix/manual.pdf.
                String locationNameFile = sd + "/" + fileName + fileType;
                File file = new File(locationNameFile);

                // A missing file, or one shorter than the reported length such as a partial
                // earlier download, is fetched again; otherwise the existing file is kept and
                // nothing is written.
                if (!file.exists() || file.length() < fileLength) {
                    Log.v("message", "file  not exit ");

                    try (OutputStream output = new FileOutputStream(locationNameFile)) {
                        Log.v("message", "file location : " + sd + fileName + fileType);

                        byte data[] = new byte[1024];
                        long total = 0;
                        int count;
                        while ((count = input.read(data)) != -1) {
                            total += count;
                            // publishing the progress....
                            // After this onProgressUpdate will be called
                            publishProgress(new String[]{"" + (int) ((total * 100) / fileLength)});

                            // writing data to file
                            output.write(data, 0, count);
                        }

                        // flushing output
                        output.flush();
                    }
                } else {
                    Log.v("message", "file exit not download");
                }
            }
        } catch (Exception e) {
            Log.v("message", "  inside Exception  " + e.getMessage());
            e.getStackTrace();
            return "Download failed";
        }
        return null;

    }

    /**
     * Runs on the UI thread; the activity is finished after both success and failure, so the
     * screen that started the download closes once it ends.
     */
    protected void finishDownload(String result) {
        progressDialog.dismiss();
        if (result != null) {
            Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
        }
        activity.finish();
    }

    protected void updateProgress(String... progress) {
        Log.d("ANDRO_ASYNC", progress[0]);
        progressDialog.setProgress(Integer.parseInt(progress[0]));
    }



    @Override
    protected Object doInBackground(Object[] params) {
        return downloadFile();
    }

    @Override
    protected void onPostExecute(Object result) {
        finishDownload((String) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        Log.v("message", " inside onPreExecute ");
    }
    @Override
    protected void onProgressUpdate(Object[] values) {
        // publishProgress is given a String[], and that array arrives here as values, so the cast
        // holds.
        updateProgress((String []) values);
    }
}
