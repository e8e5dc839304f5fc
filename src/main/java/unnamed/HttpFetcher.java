package unnamed;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Performs a blocking GET. On Android it must not run on the main thread, or
 * NetworkOnMainThreadException is thrown.
 */
public final class HttpFetcher {
    public static HttpFetcher instance;

    /**
     * Returns the response body with its line breaks removed, or null on any error (the error is
     * reported).
     */
    public String fetchUrl(String url) {
        String ret = null;
        HttpURLConnection con = null;
        InputStream in = null;

        try {
            URL fetchUrl = new URL(url);
            con = (HttpURLConnection) fetchUrl.openConnection();
            con.setRequestMethod("GET");
            con.connect(); // connect to server

            // For an error status of 400 or above, getInputStream throws IOException, which lands
            // in the catch block and yields null.
            con.getResponseCode();
            in = con.getInputStream();

            ret = readStream(in);
            Log.d("response", ret);

        } catch (Exception e) {
            Logger.report(e);
        } finally {
            if (con != null) {
                con.disconnect();
            }
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ex) {
                    Logger.report(ex);
                }
            }
        }
        return ret;
    }

    private static String readStream(InputStream is) throws IOException {
        // available() only sets the builder's initial capacity; it does not limit how much is
        // read.
        StringBuilder sb=new StringBuilder(is.available());
        BufferedReader reader = null;
        try {
            // Decodes with the platform default charset, which is UTF-8 on Android.
            reader = new BufferedReader(new InputStreamReader(is));
            String line = reader.readLine();
            while (line != null) {
                // readLine strips line terminators, so lines are joined with nothing between them.
                sb.append(line);
                line = reader.readLine();
            }
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Logger.report(e);
                }
            }
        }
        return sb.toString();
    }
}
