/*
 * Turns an API envelope with code, msg and data fields into ApiResponse<String>. It keeps data as
 * raw text, so callers can parse it later into whatever type they need. A root that is not a JSON
 * object yields an empty ApiResponse.
 */
package com.dorrabex.newtrunk.util;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class StringResponseDeserializer implements JsonDeserializer<ApiResponse<String>> {
    private Gson gson = new Gson();

    @Override
    public ApiResponse<String> deserialize(JsonElement json, Type typeOfT,
                                           JsonDeserializationContext context) throws JsonParseException {
        ApiResponse<String> response = new ApiResponse<>();
        if (json.isJsonObject()) {
            JsonObject jsonObject = json.getAsJsonObject();
            JsonElement data = jsonObject.get("data");
            JsonElement code = jsonObject.get("code");
            JsonElement msg = jsonObject.get("msg");
            // code and msg must be present; a JSON null msg becomes an empty string.
            response.setCode(code.getAsInt());
            response.setMessage(msg.isJsonNull() ? "" : msg.getAsString());
            if (data != null) {
                // Objects and arrays are serialised back to JSON text, so {"id":1} stays {"id":1}.
                // Primitives use getAsString, so 5 becomes "5". A null or absent data field leaves
                // data unset.
                if (data.isJsonArray() || data.isJsonObject()) {
                    response.setData(gson.toJson(data));
                } else {
                    if (!data.isJsonNull()) {
                        response.setData(data.getAsString());
                    }
                }
            }
        }
        return response;
    }
}
