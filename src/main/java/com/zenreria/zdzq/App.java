/*
 * Sets up LitePal when the process starts and seeds the video and plant tables from JSON assets.
 * onCreate initializes the database before any saveShipped call, because the count and save calls
 * need it. Each table is seeded only while it is empty.
 */
package com.zenreria.zdzq;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.zenreria.zdzq.entity.PlantModel;
import com.zenreria.zdzq.entity.VideoModel;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.List;

import factory.JsonMapperFactory;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

/**
 * Opens the database and, on the first start, saves the shipped videos and plants from assets.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
        // The TypeToken keeps the element type through erasure, so Gson builds VideoModel
        // instances that save() can store.
        saveShipped("videos.json", VideoModel.class, new TypeToken<List<VideoModel>>() {}.getType());
        saveShipped("plants.json", PlantModel.class, new TypeToken<List<PlantModel>>() {}.getType());
    }

    /** Saves the asset's rows unless the table already has rows, so a later start adds none. */
    private void saveShipped(String asset, Class<?> modelClass, Type listType) {
        if (LitePal.count(modelClass) > 0) {
            return;
        }
        try (Reader reader = new InputStreamReader(getAssets().open(asset), StandardCharsets.UTF_8)) {
            // The whole asset is parsed into a list before the first save.
            List<? extends LitePalSupport> rows = JsonMapperFactory.getDefault().fromJson(reader, listType);
            for (LitePalSupport row : rows) {
                row.save();
            }
        } catch (IOException e) {
            // A missing asset becomes an unchecked exception, which ends onCreate and with it the
            // process start.
            throw new IllegalStateException("cannot read " + asset, e);
        }
    }
}
