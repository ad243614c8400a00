/*
 * Command-line cleanup that deletes Android resources reported as unused in a lint result file:
 * drawable and layout files are removed from disk, and string, dimen and color entries are
 * stripped from their values XML files. Both passes read the same report line by line and act only
 * on lines mentioning a resource of the handled types. Paths are relative to the working
 * directory, so it must be run from the directory that contains app.
 */
package com.norvenia.client.utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Clean {
    static class DeleteUnUseDrawableAndLayout {
        /**
         * resPath must end with a file separator, since folder names are concatenated onto it
         * directly.
         */
        public static void deleteUnusedDrawablesAndLayouts(String resPath, String ResultPath) throws IOException {
            BufferedReader bfr = new BufferedReader(new FileReader(ResultPath));
            String line = null;
//            "warning: The resource 'R.layout.layout_trip_accepted_passenger' appears to be unused [UnusedResources]"
            String fileName = null;
            while ((line = bfr.readLine())!= null ) {
                if (line.contains("resource")) {
                    if (line.contains("R.layout") || line.contains("R.drawable")) {
                        // With the sample line above, the text between the first pair of single
                        // quotes is R.layout.layout_trip_accepted_passenger, and its third
                        // dot-separated part is layout_trip_accepted_passenger.
                        String dir = line.split("'")[1];
                        fileName = dir.split("\\.")[2];
                        if (dir.contains("R.drawable")) {
                            List<String> dirList = new ArrayList<String>();
                            dirList.add("drawable"+ File.separator);
                            dirList.add("drawable-hdpi"+ File.separator);
                            dirList.add("drawable-xhdpi"+ File.separator);
                            dirList.add("drawable-xxhdpi"+ File.separator);

                            List<String> fileTypeList = new ArrayList<String>();
                            fileTypeList.add(".xml");
                            fileTypeList.add(".png");
                            fileTypeList.add(".9.png");
                            fileTypeList.add(".jpg");

                            // Tries all 16 combinations of four density folders and four
                            // extensions, because the report does not say which one holds the
                            // drawable; paths with no file are skipped.
                            for ( String tmpDir : dirList) {
                                for ( String fileType : fileTypeList) {
                                    deleteFile(resPath+tmpDir+fileName+fileType);
                                }
                            }

                        } else if (dir.contains("R.layout")) {
                            deleteFile(resPath + "layout"+ File.separator + fileName + ".xml");
                        }
                    }
                }
            }
            bfr.close();
        }

        /**
         * Returns true whenever a regular file existed at the path, but prints only when the
         * deletion itself succeeded.
         */
        private static boolean deleteFile(String path) {
            boolean ret = false;
            File file = new File(path);

            if(file.isFile() && file.exists()) {
                if (file.delete()) {
                    System.out.println("delete=  "+path);
                }
                ret = true;
            }

            return ret;
        }
    }

    static class DeleteUnUseString {
        public static void deleteUnusedStrings(String resPath, String ResultPath) throws IOException {
            BufferedReader bfr = new BufferedReader(new FileReader(ResultPath));
            String line = null;
//            "warning: The resource 'R.layout.layout_trip_accepted_passenger' appears to be unused [UnusedResources]"
            while ((line = bfr.readLine())!= null ) {
                if (line.contains("resource")) {
                    // Each type maps to one fixed file under values: strings.xml, dimens.xml or
                    // color.xml.
                    if (line.contains("R.string") || line.contains("R.dimen") || line.contains("R.color")) {
                        String dir = line.split("'")[1];
                        String fileName = dir.split("\\.")[2];
                        if (dir.contains("R.string")) {
                            deleteStringEntry(resPath + "values"+ File.separator + "strings.xml", fileName);
                        } else if (dir.contains("R.dimen")) {
                            deleteStringEntry(resPath + "values"+ File.separator + "dimens.xml", fileName);
                        } else if (dir.contains("R.color")) {
                            deleteStringEntry(resPath + "values"+ File.separator + "color.xml", fileName);
                        }
                    }
                }
            }
            bfr.close();
        }

        /**
         * Rebuilds the file without lines whose first double-quoted value equals name, e.g. <dimen
         * name="margin">8dp</dimen> splits on quotes into parts whose second is margin.
         */
        private static void deleteStringEntry(String file, String name) throws IOException {
            BufferedReader reader = new BufferedReader(new FileReader(file));

            StringBuilder sb = new StringBuilder();
            String line = null;

            while((line = reader.readLine()) != null){
                String[] ss = line.split("\"");
                // Lines without a quoted value, such as <resources>, are kept unchanged.
                if (ss.length > 2) {
                    String val = ss[1];
                    if (val.trim().equals(name.trim())) {
                        System.out.println("delete=  "+val);
                        continue;
                    }
                }
                sb.append(line);
                // Lines are written back with CRLF endings whatever the original separator was.
                sb.append("\r\n");
            }
            // The reader is closed and the whole content buffered before FileWriter opens the same
            // file, because opening it truncates the file.
            reader.close();
            BufferedWriter writer = new BufferedWriter(new FileWriter(file));
            writer.write(sb.toString());
            writer.close();
        }
    }

    public static void main(String[] args) {
        String pathPre = "app"+ File.separator + "main" + File.separator + "res"+ File.separator;

        try {
            System.out.println("--------delete unuse resource-------");
            // The drawable and layout pass runs first; both passes read the report named result in
            // the working directory.
            DeleteUnUseDrawableAndLayout.deleteUnusedDrawablesAndLayouts(pathPre,"result");

            System.out.println("--------delete unuse string-------");
            DeleteUnUseString.deleteUnusedStrings(pathPre,"result");

            File dir = new File("app"+ File.separator + "main" + File.separator + "res");

            // Afterwards lists the hidden entries of the res folder without deleting them.
            for (File file : dir.listFiles()) {
                if (file.isHidden()) {
                    System.out.println("file name="+file.getName());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
