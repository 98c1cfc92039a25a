/*
 * Turns a response body into org.json values. It reads the whole body as text, parses the envelope
 * with Gson and cuts out the raw text after the first "data": key. It throws ApiException when the
 * envelope is not successful, and otherwise returns a JSONArray, a JSONObject or null.
 */
package io.iplay.openlive.http.retrofit.converter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import io.iplay.openlive.http.ApiException;
import io.iplay.openlive.http.retrofit.ResponseBean;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

final class JsonObjectResponseBodyConverter<T> implements Converter<ResponseBody, Object> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    JsonObjectResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object convert(ResponseBody value) throws IOException {

        String resContent = value.string();
        System.out.println(resContent);
        ResponseBean result = gson.fromJson(resContent, ResponseBean.class);

        String startStr = "\"data\":";
        String data = null;
        int dataStartIndex = resContent.indexOf(startStr);
        if (dataStartIndex > -1) {
            // The slice stops one character short of the end, dropping the envelope's closing
            // brace: {"code":0,"data":{"a":1}} gives {"a":1}. Any key that follows data ends up
            // inside the slice too.
            data = resContent.substring(dataStartIndex + startStr.length(), resContent.length() - 1);
        }

        if (!result.isSuccess()) {
            value.close();
            // The data slice travels in the exception so callers can read the error payload.
            throw new ApiException(result.getErrorCode(), result.getMessage(), data);
        }

        Object npResult = null;
        if (!TextUtils.isEmpty(data)) {
            npResult = parseData(data);
            value.close();
        }
        return  npResult;
    }
    private Object parseData(String data){
        // Only the first character decides the type. Text such as null, a number or leading
        // whitespace gives null, and so does unparsable JSON, after its stack trace is printed.
        if(data.startsWith("[")){
            try {
                return  new JSONArray(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if(data.startsWith("{")){
            try {
                return  new JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
