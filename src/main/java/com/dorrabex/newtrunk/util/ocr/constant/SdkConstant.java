/*
 * Keeps one UTF-8 Charset, looked up once when the class loads.
 */
package com.dorrabex.newtrunk.util.ocr.constant;

import java.nio.charset.Charset;

/**
 * OCR 网关请求、应答正文使用的字符集。
 */
public class SdkConstant {
    public static final Charset CLOUDAPI_ENCODING = Charset.forName("UTF-8");
}
