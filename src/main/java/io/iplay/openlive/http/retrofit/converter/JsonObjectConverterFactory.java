/*
 * Retrofit asks this factory for a converter once per service method, matched to its return type
 * or body type. Replies are routed by the declared type to one of two converters defined elsewhere
 * in the package. Both share this factory's single Gson. Request bodies of any type go through a
 * small inline converter.
 */
package io.iplay.openlive.http.retrofit.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Unwraps the reply envelope: JSONObject/JSONArray return types get the org.json converter, every
 * other type is read by Gson. Request bodies are written as Gson JSON.
 */
public class JsonObjectConverterFactory extends Converter.Factory {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private final Gson gson = new Gson();

    public static JsonObjectConverterFactory create() {
        return new JsonObjectConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up for every type, JSONObject and JSONArray included, and handed
        // to whichever converter is chosen.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // This compares Class objects by identity, so only the exact JSONObject or JSONArray type
        // matches; subclasses and generic wrappers go to the Gson path.
        if (type == JSONObject.class || type == JSONArray.class) {
            return new JsonObjectResponseBodyConverter<>(gson, adapter);
        }
        return new JsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) throws IOException {
                // Serialised with Gson and sent as UTF-8 JSON; a null value becomes the text null.
                return RequestBody.create(MEDIA_TYPE, gson.toJson(value));
            }
        };
    }
}
