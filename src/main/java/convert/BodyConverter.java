package convert;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Turns a response body into a value of the given type; quiet mode prepares the text first.
 */
public interface BodyConverter {
    <T> T convert(ResponseBody body, Type type, boolean quiet) throws IOException;
}
