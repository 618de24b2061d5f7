/*
 * Runs background work on two static pools whose threads come from RequestThreadFactory. execute
 * uses a cached pool that starts threads as needed and reuses idle ones. executeTransfer uses a
 * pool of three threads, and extra tasks wait in its queue.
 */
package com.lorvador.bemyteacher.request2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 后台任务执行器：普通请求和数据库任务走 execute，图片/文件传输走 executeTransfer，
 * 任务都在 RequestThread 上运行
 */
public class TaskExecutor {

	private static final ExecutorService requestExecutor = Executors
			.newCachedThreadPool(new RequestThreadFactory("request"));

	private static final ExecutorService transferExecutor = Executors
			.newFixedThreadPool(3, new RequestThreadFactory("transfer"));

	public static void execute(Runnable task) {
		requestExecutor.execute(task);
	}

	public static void executeTransfer(Runnable task) {
		transferExecutor.execute(task);
	}

	private static class RequestThreadFactory implements ThreadFactory {
		private final String name;
		private final AtomicInteger count = new AtomicInteger(1);

		RequestThreadFactory(String name) {
			this.name = name;
		}

		@Override
		public Thread newThread(Runnable r) {
			// Names count up per pool from 1, e.g. transfer-1, transfer-2, transfer-3.
			Thread thread = new RequestThread(null, r, name + "-" + count.getAndIncrement(), 0);
			// Daemon threads do not by themselves keep the JVM running.
			thread.setDaemon(true);
			return thread;
		}
	}
}
