/*
 * Hashes a file with the given MessageDigest, reading 8192-byte blocks, and returns the digest as
 * lowercase hex, or null when the file doesn't exist.
 */
package com.wn.worlddrift.launcher.network;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;

public class FileCheckSumSHA {
	public static String getCheckSum(String path, final MessageDigest messageDigest) throws IOException {
		if (!new File(path).exists())
			return null;
		try (final BufferedInputStream is = new BufferedInputStream(new FileInputStream(path))) {
			final byte[] block = new byte[8192];
			int length;
			while ((length = is.read(block)) > 0) {
				messageDigest.update(block, 0, length);
			}
		}
		StringBuilder sb = new StringBuilder();
		// digest() also resets the MessageDigest so it can be reused; each byte gives two hex
		// digits, e.g. 0x0a becomes "0a".
		for (byte b : messageDigest.digest()) {
			sb.append(String.format("%02x", b));
		}
		return sb.toString();
	}
}
