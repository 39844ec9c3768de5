/*
 * Holds a template sample array sized at construction, along with type, counts and index.
 */
package com.melnovio.libecg;

import java.lang.reflect.Field;

public class EcgTemplate {
    public int[] data;
    public int type;
    public int counts;
    public int index;
    public EcgTemplate(int len) {
        this.data = new int[len];
    }

    /**
     * For len 100 this is a zero-filled int[114].
     */
    public int[] getElementsArray() {
        Field[] fields = this.getClass().getDeclaredFields();
        return new int[fields.length + data.length + 10];
    }
}
