/*
 * Shows a swipeable set of images whose URLs arrive in the picturePaths intent extra. Tapping the
 * title-bar icon saves the current image to the public DCIM folder. Saving reuses the bitmap
 * already shown in the current page's PhotoView when there is one; otherwise it downloads the URL
 * with OkHttp. Both paths run on a new thread and report through mHandler, which shows a toast and
 * closes the loading dialog on the main thread. A saved file is then passed to the media scanner.
 */
package com.norvenia.client.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import client.bluerhino.cn.lib_image.httpimagebrowse.PhotoView;
import client.bluerhino.cn.lib_image.httpimagebrowse.ViewPagerFixed;
import client.bluerhino.cn.lib_image.imageutil.ImageLoad;

import com.norvenia.client.R;
import com.norvenia.client.ui.base.FastActivity;
import com.norvenia.client.utils.CommonUtils;
import com.norvenia.client.utils.DialogUtils;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ScannerImageActivity extends FastActivity {

    private static final String TAG = ScannerImageActivity.class.getSimpleName();
    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.common_right_iv)
    ImageView mIvTitleRight;
    @BindView(R.id.vp)
    ViewPagerFixed mVp;
    /**
     * onCreate replaces this list with the intent extra; the pages and the save action both index
     * into it by pager position.
     */
    private List<String> picturePaths = new ArrayList<>();
    /**
     * This field is set while the activity is constructed, so the Handler uses the main thread's
     * looper. Only msg.obj, the toast text, is read; what is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CommonUtils.showToast(msg.obj.toString());
            DialogUtils.dismissLoadingDialog(ScannerImageActivity.this, TAG);
        }
    };

    private void initViews() {

        mTvTitle.setText("");
        mIvTitleRight.setImageResource(R.drawable.icon_download);
        mIvTitleRight.setVisibility(View.VISIBLE);
        mVp.setAdapter(new MyViewPagerAdapter(this, picturePaths));
    }

    @OnClick({R.id.back_barbutton, R.id.common_right_iv})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.back_barbutton:
                finish();
                break;
            case R.id.common_right_iv:
                // The current pager index selects both the URL and the cached PhotoView for that
                // page.
                int position = mVp.getCurrentItem();
                String url = picturePaths.get(position);
                PhotoView photoView = ((MyViewPagerAdapter) mVp.getAdapter()).views.get(position);
                // Each tap builds a new name from a fixed prefix and the current milliseconds; for
                // example, 1234 gives DCIM/<prefix>1234.jpg, so earlier saves keep their own
                // files.
                String otherStyleImagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                        + File.separator + "acmefreight" + System.currentTimeMillis() + ".jpg";
                String filePath = otherStyleImagePath;
                // Falls back to downloading when the page is no longer in the adapter's cache or
                // has no image yet.
                if (photoView == null || photoView.getDrawable() == null) {
                    downloadImage(url, filePath);
                } else {
                    // The drawable is cast to GlideBitmapDrawable to reach its bitmap; a null
                    // bitmap also falls back to downloading.
                    GlideBitmapDrawable glideBitmapDrawable = (GlideBitmapDrawable) photoView.getDrawable();
                    Bitmap bitmap = glideBitmapDrawable.getBitmap();
                    if (bitmap != null) {
                        saveBitmap(bitmap, filePath);
                    } else {
                        downloadImage(url, filePath);
                    }
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner_image);
        // Calling finish() does not end onCreate, so initViews still runs with a null list;
        // getCount then reports zero pages.
        picturePaths = getIntent().getStringArrayListExtra("picturePaths");
        if (picturePaths == null) {
            finish();
        }
        initViews();
    }

    /**
     * Writes the bitmap as a quality-100 JPEG on a new thread. On success it posts the path
     * message and asks MediaScannerConnection to index the file as image/jpeg. Any IOException
     * posts a failure message instead. In both cases the handler closes the dialog shown here.
     */
    private void saveBitmap(final Bitmap bitmap, final String filePath) {

        DialogUtils.showLoadingDialog(this, false);
        new Thread() {
            public void run() {
                try {

                    File file = new File(filePath);
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    FileOutputStream fos = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.close();

                    //发送消息，修改UI线程中的组件
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = "已成功下载到" + filePath;
                    mHandler.sendMessage(msg);
                    MediaScannerConnection.scanFile(ScannerImageActivity.this,
                            new String[]{filePath}, new String[]{"image/jpeg"}, null);
                } catch (IOException e) {
                    //发送消息，修改UI线程中的组件
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = "下载失败";
                    mHandler.sendMessage(msg);
                    e.printStackTrace();
                }

            }
        }.start();

    }

    /**
     * Creates one PhotoView per page and records it in views by position, so onClick can reach the
     * image on screen. destroyItem removes the entry, so views holds only the pages the pager
     * still keeps.
     */
    private class MyViewPagerAdapter extends PagerAdapter {
        Context context;
        List<String> paths;
        SparseArray<PhotoView> views = new SparseArray<>();

        public MyViewPagerAdapter(Context context, List<String> paths) {
            this.context = context;
            this.paths = paths;
        }

        @Override
        public int getCount() {

            // A null list means zero pages.
            return paths == null ? 0 : paths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the PhotoView itself as the page key, so a reference
            // comparison is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            views.remove(position);
            container.removeView((PhotoView) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(context);
            String url = paths.get(position);
            // The URL is loaded into the view; until the image is set, getDrawable can return
            // null, and onClick handles that by downloading.
            ImageLoad.load(ScannerImageActivity.this, photoView, url);
            container.addView(photoView);
            views.put(position, photoView);
            return photoView;
        }
    }

    /**
     * Fetches the URL with a fresh OkHttpClient and a blocking execute on a new thread. It streams
     * the body to filePath in 1024-byte chunks until read returns -1. A status outside 200–299, or
     * any exception, posts a failure message. Success posts the path and scans the file, as
     * saveBitmap does.
     */
    public void downloadImage(final String urlstr, final String filePath) {
        DialogUtils.showLoadingDialog(this, false);
        new Thread() {
            public void run() {
                try {
                    OkHttpClient okHttpClient = new OkHttpClient();
                    Request request = new Request.Builder().url(urlstr).build();
                    Response response = okHttpClient.newCall(request).execute();
                    try {
                        if (response.isSuccessful()) {
                            /* 下面对图片保存到本地 */

                            InputStream input = response.body().byteStream();
                            File file = new File(filePath);
                            if (!file.exists()) {
                                file.createNewFile();
                            }
                            FileOutputStream out = new FileOutputStream(file);
                            try {
                                byte buf[] = new byte[1024];
                                while (true) {
                                    int numread = input.read(buf);
                                    if (numread == -1) {
                                        break;
                                    }
                                    out.write(buf, 0, numread);
                                }
                            } finally {
                                // Closes the file even if a read or write throws partway through.
                                out.close();
                            }
                            input.close();
                            //发送消息，修改UI线程中的组件

                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = "已成功下载到" + filePath;
                            mHandler.sendMessage(msg);
                            MediaScannerConnection.scanFile(ScannerImageActivity.this,
                                    new String[]{filePath}, new String[]{"image/jpeg"}, null);
                        } else {
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = "下载失败";
                            mHandler.sendMessage(msg);
                        }
                    } finally {
                        // Releases the response body on every path after execute returns.
                        response.body().close();
                    }

                } catch (Exception e) {
                    //发送消息，修改UI线程中的组件

                    Message msg = new Message();
                    // Catches Exception rather than only IOException, so an invalid URL rejected
                    // by Request.Builder also ends in a failure toast.
                    msg.what = 0;
                    msg.obj = "下载失败";
                    mHandler.sendMessage(msg);
                    e.printStackTrace();
                }
            }
        }.start();

    }

}
