package app.network;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * Runs one HTTP GET per background thread and posts the result to the caller's Handler as a
 * Message.
 */
public class NetworkUtil
{
  public static String logTag = "MicroMsg.NetworkUtil";

  /**
   * Every call starts a new thread, and nothing limits how many run at once. The reply's
   * Message.what equals requestType.
   */
  public static void startRequest(Handler handler, String url, int requestType)
  {
    new RequestThread(handler, url, requestType).start();
  }

  public static class RequestThread extends Thread
  {
    public Handler handler;
    public int requestType;
    public String url;

    public RequestThread(Handler handler, String url, int requestType)
    {
      this.handler = handler;
      this.url = url;
      this.requestType = requestType;
    }

    /**
     * Returns the response body, or null when the status is 300 or higher. I/O failures are thrown
     * as IOException.
     */
    public static byte[] downloadBytes(String url)
            throws IOException
    {
      HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
      if (connection == null)
      {
        Log.i(NetworkUtil.getLogTag(), "open connection failed.");
      }
      if (connection.getResponseCode() >= 300)
      {
        connection.disconnect();
        Log.w(NetworkUtil.getLogTag(), "dz[httpURLConnectionGet 300]");
        return null;
      }
      byte[] bytes;
      try
      {
        bytes = readStream(connection.getInputStream());
      }
      finally
      {
        connection.disconnect();
      }
      return bytes;
    }

    /**
     * Reads in 1024-byte chunks until read() returns -1, then closes both streams. An empty stream
     * gives a zero-length array.
     */
    public static byte[] readStream(InputStream inputStream)
            throws IOException
    {
      byte[] buffer = new byte[1024];
      ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
      while (true)
      {
        int i = inputStream.read(buffer);
        if (i == -1)
        {
          byte[] result = outputStream.toByteArray();
          outputStream.close();
          inputStream.close();
          return result;
        }
        outputStream.write(buffer, 0, i);
      }
    }

    // Request type 5 fetches raw bytes; any other type fetches text over HTTPS.
    @Override
    public void run()
    {
      if (this.requestType == 5)
      {
        try
        {
          byte[] bytes = downloadBytes(this.url);
          Message message = Message.obtain();
          message.what = this.requestType;
          Bundle bundle = new Bundle();
          // The array may be null when the server answered with a status of 300 or more.
          bundle.putByteArray("imgdata", bytes);
          message.setData(bundle);
          this.handler.sendMessage(message);
          return;
        }
        catch (Exception e)
        {
          // No "imgdata" is set, so the handler reads a null array, as for a status of 300 or more.
          Message errorMessage = Message.obtain();
          errorMessage.what = this.requestType;
          this.handler.sendMessage(errorMessage);
          Log.e(NetworkUtil.getLogTag(), e.getMessage());
          return;
        }
      }
      HttpsURLConnection connection = null;
      try
      {
        URL requestUrl = new URL(this.url);
        // A URL that does not open an HttpsURLConnection, such as plain http, fails this cast. The
        // catch below then logs it, and the handler gets a Message without "result".
        connection = (HttpsURLConnection)requestUrl.openConnection();
        connection.setAllowUserInteraction(false);
        connection.setInstanceFollowRedirects(true);
        connection.setRequestMethod("GET");
        connection.connect();
        int code = connection.getResponseCode();
        // Any status other than 200 posts a Message without "result", as a failure does.
        if (code == HttpURLConnection.HTTP_OK)
        {
          InputStream inputStream = connection.getInputStream();
          // ISO-8859-1 turns every byte into one char, so decoding never throws. UTF-8 text beyond
          // ASCII appears as one char per byte.
          BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"), 8);
          StringBuilder stringBuilder = new StringBuilder();
          String line = "";
          while (true)
          {
            line = bufferedReader.readLine();
            if (line == null)
              break;
            // Every line gets "\n", including the last one. So "a\r\nb" becomes "a\nb\n".
            stringBuilder.append(line + "\n");
          }
          inputStream.close();
          String resultStr = stringBuilder.toString();
          Log.i(NetworkUtil.getLogTag(), resultStr);
          Message message = Message.obtain();
          message.what = requestType;
          Bundle bundle = new Bundle();
          bundle.putString("result", resultStr);
          message.setData(bundle);
          handler.sendMessage(message);
          return;
        }
      }
      catch (Exception e)
      {
        // Failures are logged; the handler then gets a Message without "result" below.
        Log.e(NetworkUtil.getLogTag(), e.getMessage());
      }
      finally
      {
        if (connection != null)
          connection.disconnect();
      }
      // No "result" is set, so the handler reads null, as the bytes request's failure tells it.
      handler.sendMessage(Message.obtain(handler, requestType));

    }
  }

  public static String getLogTag() {
    return logTag;
  }
}
