/*
 * Reads bar codes and QR codes from live camera preview frames. The camera is opened in onResume,
 * or after the permission is granted, and released in onPause and onDestroy. The preview starts
 * only when both the camera and the surface exist, which openCamera and surfaceCreated check
 * through camera and hasSurface. onPreviewFrame decodes each frame's luminance with one shared
 * MultiFormatReader that is limited to the listed formats. The first successful decode releases
 * the camera, so no more frames arrive, and passes the text to handleResult on the UI thread.
 */
package com.dalnobex.zxing;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.dalnobex.activity.BaseActivity;
import com.dalnobex.activity.CheckMachineActivity;
import com.dalnobex.activity.R;
import com.dalnobex.toole.L;
import com.dalnobex.toole.ToastUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 扫一扫：用相机预览帧识别二维码/条码。
 * Started with the extra "CheckMachine" (CheckMachineActivity, request 200) it returns result 300
 * with "str_result"; started without it (home page btnScan) it opens CheckMachineActivity with
 * "str_result". The preview is shown in portrait (display orientation 90) and each frame's Y plane
 * is turned the same way before decoding, so bar codes are read as the user sees them.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Non-null only between openCamera and releaseCamera; it guards against opening the camera
     * twice and against frames that arrive after release.
     */
    private Camera camera;
    private SurfaceHolder surfaceHolder;
    /**
     * Set by the surface callbacks, because the surface may be ready before or after the camera
     * opens.
     */
    private boolean hasSurface = false;
    private MultiFormatReader multiFormatReader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.act_capture);
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.sv_capture);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);

        // 二维码和常用条码
        List<BarcodeFormat> formats = new ArrayList<>();
        formats.add(BarcodeFormat.QR_CODE);
        formats.add(BarcodeFormat.CODE_128);
        formats.add(BarcodeFormat.CODE_39);
        formats.add(BarcodeFormat.EAN_13);
        formats.add(BarcodeFormat.EAN_8);
        formats.add(BarcodeFormat.UPC_A);
        formats.add(BarcodeFormat.UPC_E);
        formats.add(BarcodeFormat.ITF);
        Map<DecodeHintType, Object> hints = new HashMap<>();
        // Restricting the formats limits which readers MultiFormatReader tries on each frame.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        multiFormatReader = new MultiFormatReader();
        multiFormatReader.setHints(hints);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Request code 1 is matched in onRequestPermissionsResult; until the permission is
                // granted, openCamera returns without opening anything.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause frees the camera for other apps; onResume opens it again.
        releaseCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // releaseCamera does nothing when the camera was already released in onPause.
        releaseCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // An empty result, as when the request is cancelled, counts as a denial and closes the
            // screen.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                ToastUtils.showToast(this, "没有相机权限");
                finish();
            }
        }
    }

    // Opens the camera and sets the preview callback at once; the preview itself starts when the
    // surface is there (now or later in surfaceCreated).
    private void openCamera() {
        if (camera != null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        try {
            // Opens the first back-facing camera, and returns null when the device has none.
            camera = Camera.open();
        } catch (RuntimeException e) {
            // 相机被占用或无法连接
            L.e("Camera.open: " + e.getMessage());
        }
        if (camera == null) {
            ToastUtils.showToast(this, "无法打开相机");
            finish();
            return;
        }
        // Rotates only the displayed preview to match the portrait lock; the frame data keeps the
        // sensor orientation, and onPreviewFrame rotates it itself.
        camera.setDisplayOrientation(90);
        // This callback form delivers every frame without a buffer queue.
        camera.setPreviewCallback(this);
        if (hasSurface) {
            startPreview();
        }
    }

    private void startPreview() {
        try {
            // An IOException here is only logged, which leaves the screen without a preview.
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException e) {
            L.e("setPreviewDisplay: " + e.getMessage());
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared before stopping, so no frame reaches onPreviewFrame after
            // the release.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag changes; the next surfaceCreated starts the preview again if the camera is
        // still open.
        hasSurface = false;
    }

    // 每一帧预览（NV21）：取亮度平面转成竖屏方向后识别，没找到就等下一帧
    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (camera == null || data == null) {
            return;
        }
        // NV21 frames begin with the Y plane, so the first width*height bytes are the luminance
        // that is used.
        Camera.Size size = camera.getParameters().getPreviewSize();
        int width = size.width;
        int height = size.height;
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Rotates the image 90 degrees clockwise: source pixel (x, y) lands in row x and
                // column height-1-y of an image height pixels wide. Example: in a 640x480 frame,
                // pixel (0,0) goes to index 479, the top-right corner of a 480x640 image.
                rotated[x * height + height - 1 - y] = data[y * width + x];
            }
        }
        // Width and height are swapped to match the rotated buffer, and the whole image is scanned
        // with no crop.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, height, width, 0, 0, height, width, false);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        Result rawResult;
        try {
            rawResult = multiFormatReader.decodeWithState(bitmap);
        } catch (ReaderException e) {
            // NotFoundException（本帧没有码）或校验/格式错误：等下一帧
            return;
        } finally {
            // reset runs after both success and failure, so state from this frame does not carry
            // over to the next one.
            multiFormatReader.reset();
        }
        // Releasing here stops further frames, so only the first decoded code is handled.
        releaseCamera();
        final String text = rawResult.getText();
        // handleResult starts or finishes activities, so it is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleResult(text);
            }
        });
    }

    private void handleResult(String text) {
        L.i("scan result: " + text);
        // Any non-null CheckMachine extra means the caller is waiting for a result; the extra's
        // value itself is not read.
        if (getIntent().getStringExtra("CheckMachine") != null) {
            Intent intent = new Intent();
            intent.putExtra("str_result", text);
            setResult(300, intent);
        } else {
            Intent intent = new Intent(this, CheckMachineActivity.class);
            intent.putExtra("str_result", text);
            startActivity(intent);
        }
        // Finishes in both cases, so going back from CheckMachineActivity does not return to the
        // scanner.
        finish();
    }

    //返回
    public void backAction(View v) {
        // Finishing without setResult gives a caller that is waiting for a result RESULT_CANCELED.
        finish();
    }
}
