/*
 * Generic form of the float ring buffer: it keeps the last lenth objects with the same write
 * position and oldest-first index mapping, but tracks no statistics.
 */
package com.melnovio.cherosdk.tool;

import java.lang.reflect.Array;

public class ChSimpleTypeQueue<T> {

    public T [] queues;
    private int lenth;
    private int mPos = 0;
    private int count = 0;

    /**
     * 建立一个固定长度的数据队列
     */
    public ChSimpleTypeQueue(int lenth,Class c){
        this.queues = createArray(c,lenth);
        this.lenth = lenth;
    }

    /**
     * Java cannot create a T[] directly, so the array is built by reflection from the given class
     * and cast unchecked.
     */
    private T[] createArray(Class c,int size)
    {
        return (T[]) Array.newInstance(c,size);
    }

    public int getCacheLength()
    {
        return  count > lenth ? lenth : count;
    }




    /**
     * 添加一个数
     */
    public void addValue(T value){
        count++;
        if(mPos >= lenth){
            mPos = 0;
        }

        queues[mPos] = value; // 存入数据
        mPos++;

    }



    /**
     * 获取索引位置的数值
     */
    public T getValue(int i){

        // 处理一下顺序
        int p ;
        if(count <= lenth)
        {
            p = i;
        }
        else{
            // After more than lenth adds, mPos is the oldest slot, so logical index 0 maps there
            // and the rest follow modulo lenth.
            p = (mPos + i) % lenth;
        }
        return queues[p];
    }

    public int getCount() {
        return count;
    }

    public T getNewestValue()
    {
        if(count == 0) {
            // An empty queue returns null, which callers cannot tell apart from a stored null
            // value.
            return null;
        }

        int p = getCacheLength();
        return getValue(p-1);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        for(int i=0;i<getCacheLength();i++)
        {
            Object v = getValue(i);

            stringBuilder.append(String.valueOf(v)).append(" ");
        }

        return stringBuilder.toString();
    }
}
