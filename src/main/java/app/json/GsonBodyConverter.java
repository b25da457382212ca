/*
 * Turns an OkHttp response body into a typed value: convert reads the body as text, runs it
 * through StringProcessor when quiet is set, then returns that text for String targets or has the
 * held Gson map it.
 */
package app.json;

import convert.BodyConverter;

import factory.JsonMapperFactory;

import java.io.IOException;
import java.lang.reflect.Type;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import text.StringProcessor;

public class GsonBodyConverter implements BodyConverter {
    private static final MediaType mediaType = MediaType.get("application/json; charset=UTF-8");
    private final Gson gson;

    /**
     * 使用默认配置的 Gson 创建转换器
     */
    public static GsonBodyConverter createDefault() {
        return create(JsonMapperFactory.getDefault());
    }

    /**
     * 允许自定义一些事
     */
    public static GsonBodyConverter create(Gson gson) {
        // Rejecting null here means convert never has to check gson.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new GsonBodyConverter(gson);
    }

    private GsonBodyConverter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public <T> T convert(ResponseBody response, Type type, boolean quiet) throws IOException {
        try {
            String json = response.string();

            if (quiet) {
                // 在解析前先处理响应文本
                json = StringProcessor.process(json);
            }

            // Only an exact String.class target skips Gson, so a body like "hi" in quotes comes
            // back with its quotes.
            if (type == String.class) {
                return (T) json;
            } else {
                return gson.fromJson(json, type);
            }
        } finally {
            // Runs even when reading or parsing throws, so the body is closed on every path.
            response.close();
        }
    }
}
