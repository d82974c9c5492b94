/* Stand-in for the okhttpfinal library (cn.finalteam.okhttpfinal): request parameters. Fields go to
 * the query for GET/DELETE; for POST to a form body, or a multipart body when a file was added. A
 * JSON text (applicationJson / setRequestBodyString) is sent as the whole application/json body. */
package cn.finalteam.okhttpfinal;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestParams {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    final String httpTaskKey;
    final List<String[]> fields = new ArrayList<>();
    private final List<String> fileKeys = new ArrayList<>();
    private final List<File> files = new ArrayList<>();
    private String bodyString;

    public RequestParams() {
        this(null);
    }

    public RequestParams(HttpCycleContext cycleContext) {
        httpTaskKey = cycleContext == null ? null : cycleContext.getHttpTaskKey();
    }

    /** A null value is left out (it has no text form). */
    public void addFormDataPart(String key, String value) {
        if (value != null) {
            fields.add(new String[]{key, value});
        }
    }

    public void addFormDataPart(String key, int value) {
        addFormDataPart(key, String.valueOf(value));
    }

    public void addFormDataPart(String key, long value) {
        addFormDataPart(key, String.valueOf(value));
    }

    public void addFormDataPart(String key, double value) {
        addFormDataPart(key, String.valueOf(value));
    }

    public void addFormDataPart(String key, boolean value) {
        addFormDataPart(key, String.valueOf(value));
    }

    public void addFormDataPart(String key, File file) {
        if (file != null) {
            fileKeys.add(key);
            files.add(file);
        }
    }

    public void addFormDataPartFiles(String key, List<File> fileList) {
        if (fileList != null) {
            for (File file : fileList) {
                addFormDataPart(key, file);
            }
        }
    }

    public void applicationJson(JSONObject jsonObject) {
        bodyString = jsonObject.toJSONString();
    }

    public void setRequestBodyString(String string) {
        bodyString = string;
    }

    boolean hasFiles() {
        return !files.isEmpty();
    }

    RequestBody toBody() {
        if (bodyString != null) {
            return RequestBody.create(JSON, bodyString);
        }
        if (hasFiles()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String[] field : fields) {
                multipart.addFormDataPart(field[0], field[1]);
            }
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                String type = URLConnection.guessContentTypeFromName(file.getName());
                multipart.addFormDataPart(fileKeys.get(i), file.getName(),
                        RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file));
            }
            return multipart.build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (String[] field : fields) {
            form.add(field[0], field[1]);
        }
        return form.build();
    }
}
