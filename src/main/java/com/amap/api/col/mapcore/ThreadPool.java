/*
 * Lazily created, process-wide executor: getInstance builds it on first use, execute and
 * removeTask work on its pool and queue, and destroy shuts it down and clears the singleton so the
 * next getInstance builds a new one.
 */
package com.amap.api.col.mapcore;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPool {
	public BlockingQueue<Runnable> mTaskQuene = new LinkedBlockingQueue<Runnable>();
	public ExecutorService mThreadPool = null;
	public static volatile ThreadPool mThreadPoolUtil = null;
	
	public static ThreadPool getInstance(){
		// Double-checked locking; the volatile field makes the published instance visible to other
		// threads.
		if(mThreadPoolUtil==null){
			synchronized (ThreadPool.class) {
				if(mThreadPoolUtil==null){
					mThreadPoolUtil = new ThreadPool();
				}
			}
		}
		return mThreadPoolUtil;
	}
	
	public static void destroy(){
		if(mThreadPoolUtil==null){
			return;
		}
		try {
			mThreadPoolUtil.mThreadPool.shutdownNow();
		}catch (Throwable e){
			e.printStackTrace();
		}
		
		mThreadPoolUtil.mThreadPool = null;
		mThreadPoolUtil = null;
	}
	
	private ThreadPool(){
		int cpuNum = Runtime.getRuntime().availableProcessors();
		
		// With an unbounded LinkedBlockingQueue the pool stays at cpuNum threads, because extra
		// threads start only when the queue is full.
		mThreadPool = new ThreadPoolExecutor(
				cpuNum, cpuNum * 2, 10,
				TimeUnit.SECONDS, mTaskQuene,   
				new NamedThreadFactory("AMapThreadUtil"),
				new ThreadPoolExecutor.AbortPolicy());
	}
	
	public final void execute(Runnable r){
		if(mThreadPool==null){
			return;
		}
		try {
			// Rejected tasks are printed and dropped rather than thrown to the caller.
			mThreadPool.execute(r);
		}catch (Throwable e){
			e.printStackTrace();
		}
	}
	
	public final void removeTask(Runnable r){
		if(mTaskQuene==null){
			return;
		}
		try {
			// Only tasks still waiting in the queue can be removed; tasks already running
			// continue.
			mTaskQuene.remove(r);
		}catch (Throwable e){
			e.printStackTrace();
		}
	}
}
