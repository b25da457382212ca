/*
 * Lets the user pick a recognition mode, take a photo with the camera app and see what a remote
 * service finds in it. onCreate wires the mode strip, the result list and the shutter button. The
 * camera's answer arrives in onActivityResult, which shows the thumbnail and calls recognize with
 * the checked mode. recognize uploads the photo as JPEG off the main thread and hands the parsed
 * list, or a failure toast, back to the UI thread.
 */
package com.zenreria.zdzq.activty;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zenreria.zdzq.adapter.PhotographAdapter;
import com.zenreria.zdzq.adapter.RecognitionResultAdapter;
import com.zenreria.zdzq.entity.RecognitionResultItem;
import com.ujbwvn.voagynuuwm.xhwb.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import app.json.GsonBodyConverter;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Takes a photo with the system camera and shows what the recognition service finds in it for the
 * mode picked in the strip below.
 */
public class RecognitionPhotographActivity extends AppCompatActivity {

    /**
     * Tags the camera request so onActivityResult can pick out its answer.
     */
    private static final int REQUEST_PHOTO = 1;
    /**
     * Built once, so Gson keeps the List element type when it parses the response.
     */
    private static final Type RESULTS = new TypeToken<List<RecognitionResultItem>>() {}.getType();

    private final OkHttpClient client = new OkHttpClient();
    private final PhotographAdapter modeAdapter = new PhotographAdapter();
    private final RecognitionResultAdapter resultAdapter = new RecognitionResultAdapter();
    private ImageView photoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recognition_photograph);

        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("拍照识菜");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        photoView = findViewById(R.id.iv_photo);

        RecyclerView modes = findViewById(R.id.rv_mode);
        modes.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        modes.setAdapter(modeAdapter);
        // A tap only moves the check mark; the mode is read when a photo comes back.
        modeAdapter.setOnItemClickListener((adapter, view, position) -> modeAdapter.setCheckPosition(position));

        RecyclerView results = findViewById(R.id.rv_result);
        results.setLayoutManager(new LinearLayoutManager(this));
        results.setAdapter(resultAdapter);

        findViewById(R.id.btn_shutter).setOnClickListener(
                v -> startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_PHOTO));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // without an output file the camera returns a thumbnail under "data"
        Bitmap photo = data == null ? null : data.getParcelableExtra("data");
        // Cancelled captures, other request codes and answers without a bitmap all fall through
        // with nothing shown.
        if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK && photo != null) {
            photoView.setImageBitmap(photo);
            // The mode sent is the row that is checked at the moment the photo returns.
            recognize(photo, modeAdapter.getItem(modeAdapter.checkPosition));
        }
    }

    /** Posts the photo with the mode to the recognition service, on OkHttp's worker thread. */
    private void recognize(Bitmap photo, String mode) {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Quality 90 of 100. The thumbnail is compressed in memory on the main thread before the
        // upload.
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // HttpUrl.get throws IllegalArgumentException unless the resource is an http or https URL;
        // the builder encodes the mode as a query parameter.
        HttpUrl url = HttpUrl.get(getString(R.string.recognition_url)).newBuilder().addQueryParameter("mode", mode).build();
        RequestBody body = RequestBody.create(jpeg.toByteArray(), MediaType.get("image/jpeg"));
        // enqueue returns at once and both callbacks run on an OkHttp worker thread, so every view
        // change goes through runOnUiThread.
        client.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                runOnUiThread(() -> showFailure());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    // A non-2xx status skips parsing and leaves items null, which the UI step
                    // shows as a failure.
                    List<RecognitionResultItem> items = response.isSuccessful()
                            ? GsonBodyConverter.createDefault().convert(response.body(), RESULTS, true) : null;
                    // items is final so the runnable can capture it; the response is closed here
                    // on the worker thread, before the UI step.
                    response.close();
                    runOnUiThread(() -> {
                        if (items == null) {
                            showFailure();
                        } else {
                            resultAdapter.setList(items);
                        }
                    });
                } catch (IOException | RuntimeException e) {
                    // Read errors and unchecked errors from the conversion end in the same toast
                    // as a network failure.
                    runOnUiThread(() -> showFailure());
                }
            }
        });
    }

    private void showFailure() {
        Toast.makeText(this, "识别失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }
}
