/*
 * Wraps a fixed-capacity ArrayBlockingQueue with non-blocking and blocking insert and removal,
 * logging under TAG plus the instance tag when an offer is rejected or a poll finds nothing.
 */
package com.melnovio.cherosdk.ecg.processor;

import android.util.Log;

import java.util.concurrent.ArrayBlockingQueue;

public class ChQueue<T> {
    private static final String TAG = "ChQueue";
    private int mSize = 1;
    private String tag = "null";

    private ArrayBlockingQueue<T> mQueue;

    public ChQueue(int size, String tag) {
        this.tag = tag;
        this.mSize = size;
        mQueue = new ArrayBlockingQueue<T>(mSize);
    }

    public void offer(T t) {
        //offer的特点是队列满的时候丢掉后面存入的数据，使用比较合适
        boolean result = mQueue.offer(t);
        if (!result) {
            Log.d(TAG + tag, "the queue is full!-----i can't insert data");
        }
    }

    public void put(T t) throws InterruptedException {
        //使用put的特点是队列满的时候如果此时继续存入数据的话，程序会一直阻塞到队列里面有剩余空间为止
        mQueue.put(t);
    }

    /**
     * Throws NoSuchElementException on an empty queue, whereas poll returns null.
     */
    public T remove() {
        return mQueue.remove();
    }

    public T poll() {
        T object = mQueue.poll();
        if (object == null) {
            Log.e(TAG + tag, "pull null ,queue count is 0!");
        }
        return object;
    }

    /**
     * Blocks until an element is available, or throws InterruptedException if the waiting thread
     * is interrupted.
     */
    public T take() throws InterruptedException {
        T object = mQueue.take();
        if (object == null) {
            Log.e(TAG + tag, "pull null ,queue count is 0!");
        }
        return object;
    }

    public int getSize() {
        return mQueue == null ? 0 : mQueue.size();
    }

    /**
     * Drops every queued element; capacity stays the same.
     */
    public void release() {
        mQueue.clear();
    }
}
