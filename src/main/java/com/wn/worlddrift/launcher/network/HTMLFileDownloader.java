/*
 * Downloads a URL over HttpURLConnection into a file and returns the HTTP response code, or -1
 * when an IOException occurs. Only a 200 response touches the disk: the old file is deleted,
 * parent directories are created, and the body is streamed in 4096-byte chunks. Any other code is
 * only logged.
 */
package com.wn.worlddrift.launcher.network;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HTMLFileDownloader {
	public static int startDownload(String fileURL, String saveFilePath) {
		try {
			URL url = new URL(fileURL);
			HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
			httpConn.connect();
			int responseCode = httpConn.getResponseCode();

			if (responseCode == HttpURLConnection.HTTP_OK) {

				{
					File f = new File(saveFilePath);
					if (f.exists()) {
						f.delete();
					}
				}

				// Creates missing folders so the FileOutputStream below can open a path inside a
				// new directory.
				new File(saveFilePath).getParentFile().mkdirs();
				{
					File file = new File(saveFilePath);
					file.createNewFile();
				}

				// Both streams are closed even when the transfer fails.
				try (InputStream inputStream = httpConn.getInputStream(); // Opens an input stream
					 FileOutputStream outputStream = new FileOutputStream(saveFilePath)) { // Opens an output stream to save into file
					byte[] buffer = new byte[4096];
					int bytesRead;
					while ((bytesRead = inputStream.read(buffer)) != -1) {
						outputStream.write(buffer, 0, bytesRead);
					}
				}
			} else {
				System.out.println("HTMLFileDownloader Ошибка при загрузке файла. Код ответа: " + responseCode);
			}
			httpConn.disconnect();
			// A 404, for example, leaves any existing file untouched and returns 404 to the
			// caller.
			return responseCode;
		} catch (IOException e) {
			System.out.println("/ HTMLFileDownloader Исключение при загрузке файла: " + e.getMessage());
			e.printStackTrace();
			return -1;
		}
	}
}
