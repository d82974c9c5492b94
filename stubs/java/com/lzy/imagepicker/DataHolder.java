/* Stand-in for ImagePicker's DataHolder (com.lzy.imagepicker): an in-memory hand-over of image lists between screens. */
package com.lzy.imagepicker;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataHolder {
    public static final String DH_CURRENT_IMAGE_FOLDER_ITEMS = "dh_current_image_folder_items";

    private static final DataHolder INSTANCE = new DataHolder();
    private final Map<String, List<ImageItem>> data = new HashMap<>();

    public static DataHolder getInstance() {
        return INSTANCE;
    }

    public void save(String id, List<ImageItem> items) {
        data.put(id, items);
    }

    public List<ImageItem> retrieve(String id) {
        return data.get(id);
    }

    public void clear() {
        data.clear();
    }
}
