/*
 * Shows one manual as a PDF and keeps a copy in the app's external files directory. onCreate reads
 * WEB_URL and NAME, builds the download URL with spaces turned into %20, and derives a short local
 * name from the raw URL. loadPdf then shows the stored file if it exists. Otherwise, when online,
 * DownloadFileAsync fetches it behind progress dialog 0; when offline, an alert closes the screen.
 * The download writes to the pdfFile field that loadPdf set, and showPdf afterwards displays
 * whatever is at that path.
 */
package com.dalvetro.ezfixit;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.joanzapata.pdfview.PDFView;
import com.joanzapata.pdfview.listener.OnPageChangeListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class PDFViewerActivity extends Activity implements OnPageChangeListener {

    @InjectView(R.id.pdfView)
    PDFView pdfView;

    @InjectView(R.id.title)
    TextView title;

    ProgressDialog progressDialog;
    File pdfFile;
    Activity activity;
    String webUrl;
    /**
     * Passed as the default page whenever showPdf loads a file; onPageChanged keeps it up to date.
     */
    Integer currentPage = 1;
    String manualName;
    /**
     * Static, so every instance shares it; onCreate sets it before loadPdf reads it.
     */
    public static String basePath = "";

    private void loadPdf(String path, String fileName) {
        // For example, a basePath of "/x/" and a short name "m.pdf" give "/x/m.pdffix". The same
        // string is rebuilt below for the download target.
        File file = new File(basePath + fileName + "fix");

        this.pdfFile = file;
        if (file.exists()) {
            showPdf(file);
            return;
        }
        if (AppCommon.getInstance(this.activity).isNetworkConnected(this.activity)) {
            String localFilePath = basePath + fileName + "fix";
            // doInBackground reads the URL passed to the constructor; the argument to execute is
            // not used.
            new DownloadFileAsync(this, path, localFilePath).execute(path);
            return;
        }
        AlertDialog.Builder alert = new AlertDialog.Builder(this.activity);
        // Without a network there is nothing to show, so OK closes the screen.
        alert.setTitle("").setMessage("PLease check your internet connection").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                activity.finish();
            }
        });
        alert.create().show();
    }

    /**
     * Spaces and slashes are removed first. A result longer than 20 keeps only its last 18
     * characters, so a 25-character name becomes its last 18, while 19 or 20 characters stay
     * whole. Two URLs ending in the same 18 characters map to one local file.
     */
    public String toShortFileName(String fileName) {
        fileName = fileName.replace(" ", "");
        fileName = fileName.replace("/", "");
        int len = fileName.length();
        if (len > 20) {
            return fileName.substring(len - 18, len);
        }
        return fileName;
    }

    class DownloadFileAsync extends AsyncTask<String, String, String> {
        final PDFViewerActivity activity;
        File outputFile;
        String filePath;
        String url;

        public DownloadFileAsync(PDFViewerActivity activity, String url, String filePath) {
            this.activity = activity;
            this.url = url;
            this.filePath = filePath;
        }

        protected void onPreExecute() {
            super.onPreExecute();
            // showDialog(0) triggers onCreateDialog, which creates progressDialog before any
            // progress update uses it.
            this.activity.showDialog(0);
        }

        protected String doInBackground(String... aurl) {
            try {
                // This first connection is used only to read the content length; the data itself
                // comes from the second stream opened below.
                URLConnection conexion = new URL(this.url).openConnection();
                conexion.connect();
                int lenghtOfFile = conexion.getContentLength();
                try (InputStream input = new BufferedInputStream(new URL(this.url).openStream());
                     OutputStream output = new FileOutputStream(this.activity.pdfFile)) {
                    this.outputFile = this.activity.pdfFile;
                    byte[] data = new byte[1024];
                    long total = 0;
                    while (true) {
                        int count = input.read(data);
                        if (count == -1) {
                            break;
                        }
                        total += count;
                        // With a length of 2048, the first 1024-byte read publishes "50" and the
                        // second publishes "100".
                        publishProgress("" + (int) ((100 * total) / lenghtOfFile));
                        output.write(data, 0, count);
                    }
                    output.flush();
                }
            } catch (Exception e) {
                Log.v("message", "  inside Exception  " + e.getMessage());
                e.getStackTrace();
                // A partial copy would be taken for the manual on every later open; without it
                // showPdf reports the error.
                this.activity.pdfFile.delete();
            }
            // The result is always null, and onDownloadFinished ignores it.
            return null;
        }

        protected void onProgressUpdate(String... values) {
            Log.d("message", values[0]);
            // Runs on the UI thread, which parses the percentage text back into a number.
            this.activity.progressDialog.setProgress(Integer.parseInt(values[0]));
        }

        protected void onPostExecute(String result) {
            onDownloadFinished(result);
        }

        protected void onDownloadFinished(String result) {
            this.activity.dismissDialog(0);
            // After a failed download the file has been deleted, so showPdf falls into its error
            // alert.
            this.activity.showPdf(this.activity.pdfFile);
        }
    }

    @OnClick({R.id.back})
    void backClick() {
        this.activity.finish();
        // finish is called before super.onBackPressed; the reverse slide then animates the close.
        super.onBackPressed();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    @OnClick({R.id.setting})
    void settingClick() {
        openActivity(SideMenuActivity.class);
    }

    @OnClick({R.id.downloadTv})
    void downloadClick() {
        openActivity(DownloadActivity.class);
    }

    public void openActivity(Class cls) {
        startActivity(new Intent(this.activity, cls));
        // Only opening downloads also closes this viewer; opening settings leaves it on the back
        // stack.
        if (cls == DownloadActivity.class) {
            this.activity.finish();
        }
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    @OnClick({R.id.home})
    void homeClick() {
        // The popup receives the raw URL and name, together with ".pdf" as TYPE.
        Intent intent1 = new Intent(this.activity, PopupActivity.class);
        intent1.putExtra("WEB_URL", webUrl);
        intent1.putExtra("NAME", manualName);
        intent1.putExtra("TYPE", ".pdf");
        startActivity(intent1);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pdfviewer);
        ButterKnife.inject(this);
        this.activity = this;
        // Files are stored under a subfolder of the external files directory named by the data
        // directory path.
        basePath = getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/";
        this.webUrl = getIntent().getStringExtra("WEB_URL");
        this.manualName = getIntent().getStringExtra("NAME");
        // Only the remote URL is escaped; the local name uses the unescaped webUrl, from which
        // toShortFileName strips the spaces.
        String sUrl = this.webUrl.replace(" ", "%20");
        this.title.setText(this.manualName);
        loadPdf("http://manuals.example" + sUrl, toShortFileName(this.webUrl));
    }

    /**
     * Storing the page means a later showPdf reopens the document at the page last viewed.
     */
    public void onPageChanged(int page, int pageCount) {
        this.currentPage = page;
        setTitle(String.format("%s %s / %s", "hello", page, pageCount));
    }

    public void showPdf(File file) {
        try {
            // Any failure to load, such as a missing file, shows an alert whose OK button closes
            // the screen.
            this.pdfView.fromFile(file).enableSwipe(true).defaultPage(this.currentPage).onPageChange(this).load();
        } catch (Exception e) {
            AlertDialog.Builder alert = new AlertDialog.Builder(this.activity);
            alert.setTitle("").setMessage("File Error").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    activity.finish();
                }
            });
            alert.create().show();
        }
    }

    /**
     * Called through showDialog(0). The dialog cannot be cancelled, so it stays up until
     * onDownloadFinished dismisses it.
     */
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
                this.progressDialog = new ProgressDialog(this);
                this.progressDialog.setMessage("Please wait..");
                this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();
                return this.progressDialog;
            default:
                return null;
        }
    }
}
