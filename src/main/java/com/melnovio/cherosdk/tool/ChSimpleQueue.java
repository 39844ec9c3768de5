/*
 * Keeps the last lenth float samples in a ring buffer and updates a running total, average and
 * maximum as each value is added. addValue overwrites the oldest slot, and getValue maps a logical
 * index (0 = oldest) back to its physical slot, so getRange, getNewestValue and toString all see
 * values in arrival order.
 */
package com.melnovio.cherosdk.tool;

import android.util.Pair;

public class ChSimpleQueue {

    public float [] queues;
    private int lenth;
    /**
     * Next slot to write; it can equal lenth right after a write and is wrapped to 0 only at the
     * start of the next addValue.
     */
    private int mPos = 0;
    private int count = 0;

    /**
     * Only grows on add, unless setComputerMax(true) lets addValue rescan when the current maximum
     * is overwritten by a smaller value.
     */
    private float max = -1000000.0f;

    private float avg = 0.0f;
    private float total = 0.0f;


    private boolean isComputerMax = false;

    /**
     * 建立一个固定长度的数据队列
     */
    public ChSimpleQueue(int lenth){
        this.queues = new float[lenth];
        this.lenth = lenth;
    }

    public int getCacheLength()
    {
        // count keeps rising past lenth, so the number of held values is capped here.
        return  count > lenth ? lenth : count;
    }


    /**
     * 添加一个数
     */
    public void addValue(float value){
        count++;
        if(mPos >= lenth){
            mPos = 0;
        }

        // Until the buffer first fills, this slot still holds its initial 0, so subtracting it in
        // checkAvg leaves the total unchanged.
        float preValue = queues[mPos];
        queues[mPos] = value; // 存入数据
        mPos++;

        if(value >= max) { //添加元素的时候更新当前已存入当前列表中数的最大值
            max = value;
        }
        else{
            if(max == preValue && isComputerMax)
            { // 如果前一个刚好是最大的话，则重新统计一次
                long start = System.currentTimeMillis();
                checkMax();
                long end = System.currentTimeMillis();
                CrLog.d("wzdebug", "queue cost:" + (end - start));
            }
        }

        //检查平均值
        checkAvg(preValue, value);
    }


    private void checkAvg(float pre, float value)
    {
        total += value;
        total -= pre;
        // With lenth 3, adding 1, 2, 3 gives total 6 and avg 2; adding 4 overwrites the 1, so
        // total becomes 9 and avg 3.
        avg = total/(getCacheLength());

    }

    /**
     * 重新统计队列里数值最大的数
     */
    private void checkMax(){

        max = -10000000.0f;
        for(int i=0;i<getCacheLength();i++){
            if(max < getValue(i)){
                max = getValue(i);
            }
        }

    }

    public float getAvg(){
        return avg;
    }

    /**
     * 获取索引位置的数值
     */
    public float getValue(int i){

        // 处理一下顺序
        int p ;
        if(count <= lenth)
        {
            p = i;
        }
        else{
            // Once wrapped, mPos points at the oldest slot; with lenth 3 after four adds mPos is
            // 1, so index 0 reads queues[1].
            p = (mPos + i) % lenth;
        }
        return queues[p];
    }

    public int getCount() {
        return count;
    }

    public int getLenth() {
        return lenth;
    }

    public float getNewestValue()
    {
        if(count == 0) {
            return 0.0f;
        }

        int p = getCacheLength();
        return getValue(p-1);
    }

    public float getMax(){
        return max;
    }

    public float getTotal(){
        return total;
    }

    public Pair<Float,Float> getRange()
    {
        // An empty queue yields (-100000, Float.MAX_VALUE); the pair holds the maximum first, then
        // the minimum.
        float max = -100000.0f;
        float min = Float.MAX_VALUE;

        for(int i=0;i<getCacheLength();i++){
            float v = getValue(i);
            if(v > max)
            {
                max = v;
            }

            if(v < min)
            {
                min = v;
            }
        }

        Pair<Float,Float> pair = new Pair<Float,Float>(max,min);

        return pair;
    }

    public void setComputerMax(boolean iscomputer)
    {
        this.isComputerMax = iscomputer;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        for(int i=0;i<getCacheLength();i++)
        {
            float v = getValue(i);

            stringBuilder.append(v).append(" ");
        }

        return stringBuilder.toString();
    }
}
