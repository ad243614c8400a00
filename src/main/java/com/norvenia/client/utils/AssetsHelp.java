/*
 * Reads bundled asset text files into strings through a lazily created single instance, using the
 * application context's asset manager.
 */
package com.norvenia.client.utils;

import com.norvenia.client.application.ApplicationController;

import java.io.IOException;
import java.io.InputStreamReader;

/**
 * assest文件读取<br>
 * 
 */
public class AssetsHelp {

	private static AssetsHelp instance;

	private AssetsHelp() {
		super();
	}

	public final static AssetsHelp getInstance() {
		if (instance == null) {
			instance = new AssetsHelp();
		}
		return instance;
	}

	public String readCityData() {
		return readAsset("cityData.txt");
	}

	public String readServiceQuestionAnswer() {
		return readAsset("ServiceQuestionAnswer.txt");
	}

	/**
	 * Reads the whole asset in 2048-char chunks and appends each one; any failure is printed and
	 * the text read so far is returned, so a file that cannot be opened yields an empty string.
	 */
	private String readAsset(String fileName) {
		String data = "";
		InputStreamReader inputReader = null;
		try {
			inputReader = new InputStreamReader(ApplicationController.getInstance().getBaseContext().getAssets()
					.open(fileName));
			char[] buffer = new char[2048];
			while (true) {
				int length = inputReader.read(buffer);
				if (length == -1) {
					break;
				}
				data += new String(buffer, 0, length);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (inputReader != null) {
				try {
					// Closing in finally releases the asset stream even when reading fails.
					inputReader.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
		return data;
	}
}
