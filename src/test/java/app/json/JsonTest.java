/*
 * Tests the JSON layer. A response body converter returns raw text, cleaned text or Gson-mapped
 * objects, and always closes the body. An Excluder drops static, transient, anonymous and local
 * members. The body helper's source sets the shared closed flag, so each check resets the flag
 * before building a failing body.
 */
package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.StringReader;

import factory.JsonMapperFactory;
import internal.Excluder;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Okio;

import org.junit.Test;

public class JsonTest {

    static class Plant {
        String name;
        static int count;
        transient int cached;
    }

    enum Season {
        SPRING {
            @Override
            public String toString() {
                return "春";
            }
        }
    }

    private boolean closed;

    private ResponseBody body(String text) {
        // Closing the body closes this source, which records the close in closed.
        ForwardingSource source = new ForwardingSource(new Buffer().writeUtf8(text)) {
            @Override
            public void close() throws IOException {
                closed = true;
                super.close();
            }
        };
        // A length of -1 marks the content length as unknown.
        return ResponseBody.create(Okio.buffer(source), MediaType.get("application/json"), -1);
    }

    @Test
    public void converterReadsTextAndObjectsAndAlwaysClosesTheBody() throws IOException {
        GsonBodyConverter converter = GsonBodyConverter.createDefault();
        // With the flag false, the text comes back untouched, surrounding spaces included.
        assertEquals(" {\"name\":1} ", converter.convert(body(" {\"name\":1} "), String.class, false));
        // With the flag true, the leading byte-order mark and the outer whitespace are gone.
        assertEquals("{\"name\":1}", converter.convert(body("\uFEFF {\"name\":1} "), String.class, true));
        assertEquals("番茄", converter.<Plant>convert(body("\uFEFF{\"name\":\"番茄\"}\n"), Plant.class, true).name);
        assertTrue(closed);

        closed = false;
        // Malformed JSON must still close the body before the parse error surfaces.
        assertThrows(JsonSyntaxException.class, () -> converter.convert(body("{name:"), Plant.class, false));
        assertTrue(closed);

        assertThrows(NullPointerException.class, () -> GsonBodyConverter.create(null));
    }

    @Test
    public void excluderRules() throws Exception {
        Excluder excluder = Excluder.INSTANCE;
        // Static fields are excluded, and transient ones are excluded even when the second
        // argument is false.
        assertTrue(excluder.excludeField(Plant.class.getDeclaredField("count"), true));
        assertTrue(excluder.excludeField(Plant.class.getDeclaredField("cached"), false));
        assertFalse(excluder.excludeField(Plant.class.getDeclaredField("name"), true));

        class Local {
        }
        Object anonymous = new Object() {
        };
        assertTrue(excluder.excludeClass(anonymous.getClass(), true));
        assertTrue(excluder.excludeClass(Local.class, false));
        // A constant with a body has an anonymous subclass, so this pins that enum constants
        // escape the anonymous-class rule.
        assertFalse(excluder.excludeClass(Season.SPRING.getClass(), true));
    }

    @Test
    public void excludedValuesAreWrittenAsNullAndSkippedWhole() throws IOException {
        Gson gson = JsonMapperFactory.getDefault();
        Object anonymous = new Object() {
        };
        @SuppressWarnings("unchecked")
        TypeAdapter<Object> adapter = Excluder.INSTANCE.create(gson, (TypeToken<Object>) TypeToken.get(anonymous.getClass()));
        // The adapter for an excluded class writes null.
        assertEquals("null", adapter.toJson(anonymous));

        JsonReader reader = new JsonReader(new StringReader("[{\"a\":[1,{\"b\":2}]},5]"));
        reader.beginArray();
        // Reading skips the whole first element, nested array and object included, so the next
        // value is 5.
        assertNull(adapter.read(reader));
        assertEquals(5, reader.nextInt());
    }
}
