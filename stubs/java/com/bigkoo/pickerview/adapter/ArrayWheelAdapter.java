// Stand-in for Android-PickerView's ArrayWheelAdapter (not served here); written from this app's call sites.
package com.bigkoo.pickerview.adapter;

import java.util.List;

/**
 * The items one wheel shows; each is drawn with its toString().
 */
public class ArrayWheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    public T getItem(int index) {
        return items.get(index);
    }
}
