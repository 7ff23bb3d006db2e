// Stand-in for uCrop's crop screen (com.yalantis:ucrop 2.2.0), which extends the old support library's
// AppCompatActivity that this build has not. It shows the picture and one button, "Crop": that crops the
// picture's centre to the asked aspect ratio, scales it down to the max result size, writes it (JPEG) to the
// output file URI and returns RESULT_OK with that URI, as uCrop does; a picture it can't read or write ends it
// with RESULT_ERROR and the error. Back cancels. Needs an entry in the app's manifest.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    private Bitmap picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        InputStream in;
        try {
            in = getContentResolver().openInputStream(request.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
            picture = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            fail(e);
            return;
        }
        try {
            in.close();
        } catch (IOException | RuntimeException hostCantClose) {
            // Robolectric on Java 17 can't close a provider's file descriptor (java.io is not opened to it)
        }
        if (picture == null) {
            fail(new IOException("not a picture: " + request.getParcelableExtra(UCrop.EXTRA_INPUT_URI)));
            return;
        }
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.setBackgroundColor(request.getIntExtra(UCrop.Options.EXTRA_TOOLBAR_COLOR, 0xff000000));
        TextView title = new TextView(this);
        title.setText(request.getStringExtra(UCrop.Options.EXTRA_TITLE));
        title.setTextColor(request.getIntExtra(UCrop.Options.EXTRA_WIDGET_COLOR, 0xffffffff));
        screen.addView(title);
        ImageView image = new ImageView(this);
        image.setImageBitmap(picture);
        screen.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button crop = new Button(this);
        crop.setText("Crop");
        crop.setOnClickListener(v -> crop());
        screen.addView(crop);
        setContentView(screen);
    }

    /** The centre of the picture in the asked aspect ratio, no larger than the max result size, written out. */
    private void crop() {
        Intent request = getIntent();
        float ratio = request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, picture.getWidth())
                / request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, picture.getHeight());
        int width = Math.min(picture.getWidth(), Math.round(picture.getHeight() * ratio));
        int height = Math.min(picture.getHeight(), Math.round(width / ratio));
        Bitmap cropped = Bitmap.createBitmap(picture, (picture.getWidth() - width) / 2, (picture.getHeight() - height) / 2, width, height);
        float scale = Math.min(1f, Math.min((float) request.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, width) / width,
                (float) request.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, height) / height));
        if (scale < 1f) {
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
        }
        Uri output = request.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try (OutputStream out = new FileOutputStream(output.getPath())) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            fail(e);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        finish();
    }

    private void fail(Throwable error) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, error));
        finish();
    }
}
