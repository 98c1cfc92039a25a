/*
 * Applies the same envelope handling as the org.json converter: it reads the body, checks success
 * and cuts out the data slice. The slice is then read by the Gson TypeAdapter into the type T the
 * adapter was built for. A missing or empty data slice on a successful response yields null.
 */
package io.iplay.openlive.http.retrofit.converter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import io.iplay.openlive.http.ApiException;
import io.iplay.openlive.http.retrofit.ResponseBean;

import java.io.IOException;
import java.io.StringReader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    JsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {

        String resContent = value.string();
        System.out.println(resContent);
        ResponseBean result = gson.fromJson(resContent, ResponseBean.class);

        String startStr = "\"data\":";
        String data = null;
        int dataStartIndex = resContent.indexOf(startStr);
        if (dataStartIndex > -1) {
            // Example: {"code":0,"data":[1,2]} yields the slice [1,2], which is then handed to the
            // adapter.
            data = resContent.substring(dataStartIndex + startStr.length(), resContent.length() - 1);
        }

        if (!result.isSuccess()) {
            value.close();
            throw new ApiException(result.getErrorCode(), result.getMessage(), data);
        }

        T npResult = null;
        if (!TextUtils.isEmpty(data)) {
            JsonReader jsonReader = gson.newJsonReader(new StringReader(data));
            try {
                // The finally block closes the body even when the adapter fails on malformed data,
                // and the adapter's exception still propagates.
                npResult = adapter.read(jsonReader);
            } finally {
                value.close();
            }
        }
        return npResult;
    }
}
