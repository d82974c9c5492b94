package backend;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request as the backend stand-in received it. Header names are lower case. Form fields come
 * from an application/x-www-form-urlencoded body or the text parts of a multipart/form-data body
 * (a repeated name keeps its last value); file parts are listed in {@link #files}. {@link #body}
 * holds the body text of every non-multipart request (e.g. a JSON body).
 */
public final class Recorded {
    /** A multipart file part: its field name, file name, size in bytes and content type. */
    public static final class FilePart {
        public final String name, filename, contentType;
        public final int size;

        FilePart(String name, String filename, String contentType, int size) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.size = size;
        }

        @Override
        public String toString() {
            return name + "=" + filename + "(" + size + " bytes)";
        }
    }

    private static final Pattern PARAM = Pattern.compile(";\\s*(\\w+)=(?:\"([^\"]*)\"|([^;\\s]*))");

    public final String method, host, path, query, body;
    public final Map<String, String> headers;
    public final Map<String, String> form = new LinkedHashMap<>();
    public final List<FilePart> files = new ArrayList<>();

    Recorded(String method, String host, String path, String query, Map<String, String> headers, byte[] raw) {
        this.method = method;
        this.host = host;
        this.path = path;
        this.query = query;
        this.headers = Collections.unmodifiableMap(headers);
        String type = headers.getOrDefault("content-type", "");
        String boundary = attr(type, "boundary");
        if (type.toLowerCase().startsWith("multipart/") && boundary != null) {
            body = null;
            parseMultipart(new String(raw, StandardCharsets.ISO_8859_1), boundary);
        } else {
            // The body is always decoded as UTF-8, and any charset parameter in the Content-Type
            // header is ignored.
            body = new String(raw, StandardCharsets.UTF_8);
            if (type.toLowerCase().startsWith("application/x-www-form-urlencoded")) form.putAll(decode(body));
        }
    }

    /** A form field, or else a query parameter of that name; null when neither is there. */
    public String param(String name) {
        String v = form.get(name);
        return v != null ? v : decode(query).get(name);
    }

    /** The first file part of that field name, or null. */
    public FilePart file(String name) {
        for (FilePart f : files) if (f.name.equals(name)) return f;
        return null;
    }

    static Map<String, String> decode(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static String attr(String header, String name) {
        Matcher m = PARAM.matcher(header);
        while (m.find()) {
            if (m.group(1).equalsIgnoreCase(name)) return m.group(2) != null ? m.group(2) : m.group(3);
        }
        return null;
    }

    /** The body is held as ISO-8859-1 text, so each char is one byte and lengths are byte counts. */
    private void parseMultipart(String all, String boundary) {
        String delim = "--" + boundary;
        int pos = all.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (all.startsWith("--", start)) break; // closing delimiter
            int headEnd = all.indexOf("\r\n\r\n", start);
            int next = all.indexOf("\r\n" + delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = all.substring(start, headEnd);
            String content = all.substring(headEnd + 4, next);
            String disposition = "", partType = null;
            for (String line : head.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String hn = line.substring(0, colon).trim().toLowerCase();
                if (hn.equals("content-disposition")) disposition = line.substring(colon + 1);
                if (hn.equals("content-type")) partType = line.substring(colon + 1).trim();
            }
            String name = utf8(attr(disposition, "name"));
            String filename = utf8(attr(disposition, "filename"));
            if (filename != null) files.add(new FilePart(name, filename, partType, content.length()));
            else if (name != null) form.put(name, utf8(content));
            pos = next + 2;
        }
    }

    private static String utf8(String latin1) {
        return latin1 == null ? null : new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        return method + " " + host + path + (query != null ? "?" + query : "")
                + (form.isEmpty() ? "" : " form=" + form) + (files.isEmpty() ? "" : " files=" + files)
                + (body != null && !body.isEmpty() && form.isEmpty() ? " body=" + body : "");
    }
}
