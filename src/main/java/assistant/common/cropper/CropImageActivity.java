package assistant.common.cropper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

import assistant.common.R;
import com.talritix.library.app.BaseActivity;

/** Activity that crops an image and returns the cropped result's uri. */
public class CropImageActivity extends BaseActivity implements CropImageView.OnCropImageCompleteListener {

  public static final String EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
  public static final String EXTRA_OPTIONS = "CROP_IMAGE_EXTRA_OPTIONS";
    public static final int REQUEST_PERMISSIONS = 201;



    private CropImageView cropImageView;
    private TextView cancelView, sureView;
    private Uri sourceUri;
    private CropImageOptions cropOptions;




    public static void start(Activity activity, Uri source ,int requestCode) {
        start(activity,source ,new CropImageOptions(), requestCode);
    }
    public static void start(Activity activity, Uri source, CropImageOptions options, int requestCode) {

        Intent intent = new Intent(activity, CropImageActivity.class);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_OPTIONS, options);
        activity.startActivityForResult(intent, requestCode);
    }



  protected void crop() {
          Uri uri = createTempImageUri();
          cropImageView.saveCroppedImageAsync(uri,cropOptions.outputCompressFormat, cropOptions.outputCompressQuality, cropOptions.outputRequestWidth, cropOptions.outputRequestHeight, cropOptions.outputRequestSizeOptions);
      }
    @Override
    public void onCropImageComplete(Uri uri) {
        Intent intent = new Intent();
        intent.putExtra("output", uri);
        setResult(RESULT_OK, intent);
        finish();
    }
    protected Uri createTempImageUri() {
        try {
            File file = File.createTempFile("cropped", cropOptions.outputCompressFormat == Bitmap.CompressFormat.JPEG ? ".jpg" : ".png",getCacheDir()) ;
            return Uri.fromFile(file);
        } catch (IOException e) {
            throw new RuntimeException("Failed", e);
        }
    }
    protected void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onBackPressed() {
            super.onBackPressed();
        cancel();
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_activity_crop_image);
        cropImageView = (CropImageView) findViewById(R.id.cropImageView);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        sureView = (TextView) findViewById(R.id.tv_sure);
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crop();
            }
        });
        Intent intent = getIntent();
        sourceUri = intent.getParcelableExtra(EXTRA_SOURCE);
        cropOptions = intent.getParcelableExtra(EXTRA_OPTIONS);



        if (savedInstanceState == null) {
            // ask for read access first when the source needs it
            if (CropImageUtils.isReadPermissionRequired(this,sourceUri)) {
                requestPermissions(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},
                        REQUEST_PERMISSIONS);
            } else {
                cropImageView.setImageUriAsync(sourceUri);
            }
        }
        initAppBar("",true);
    }



    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS) {
            if (sourceUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cropImageView.setImageUriAsync(sourceUri);
            } else {
                Toast.makeText(this, "", Toast.LENGTH_LONG).show();
                cancel();
            }
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        cropImageView.setOnCropImageCompleteListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        cropImageView.setOnCropImageCompleteListener(null);
    }

}
