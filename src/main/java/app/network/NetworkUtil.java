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
   * Message.what equals paramInt.
   */
  public static void startRequest(Handler paramHandler, String paramString, int paramInt)
  {
    new RequestThread(paramHandler, paramString, paramInt).start();
  }

  public static class RequestThread extends Thread
  {
    public Handler handler;
    public int requestType;
    public String url;

    public RequestThread(Handler paramHandler, String paramString, int paramInt)
    {
      this.handler = paramHandler;
      this.url = paramString;
      this.requestType = paramInt;
    }

    /**
     * Returns the response body, or null when the status is 300 or higher. I/O failures are thrown
     * as IOException.
     */
    public static byte[] downloadBytes(String paramString)
            throws IOException
    {
      HttpURLConnection localHttpURLConnection = (HttpURLConnection)new URL(paramString).openConnection();
      if (localHttpURLConnection == null)
      {
        Log.i(NetworkUtil.getLogTag(), "open connection failed.");
      }
      if (localHttpURLConnection.getResponseCode() >= 300)
      {
        localHttpURLConnection.disconnect();
        Log.w(NetworkUtil.getLogTag(), "dz[httpURLConnectionGet 300]");
        return null;
      }
      byte[] arrayOfByte;
      try
      {
        arrayOfByte = readStream(localHttpURLConnection.getInputStream());
      }
      finally
      {
        localHttpURLConnection.disconnect();
      }
      return arrayOfByte;
    }

    /**
     * Reads in 1024-byte chunks until read() returns -1, then closes both streams. An empty stream
     * gives a zero-length array.
     */
    public static byte[] readStream(InputStream paramInputStream)
            throws IOException
    {
      byte[] arrayOfByte1 = new byte[1024];
      ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
      while (true)
      {
        int i = paramInputStream.read(arrayOfByte1);
        if (i == -1)
        {
          byte[] arrayOfByte2 = localByteArrayOutputStream.toByteArray();
          localByteArrayOutputStream.close();
          paramInputStream.close();
          return arrayOfByte2;
        }
        localByteArrayOutputStream.write(arrayOfByte1, 0, i);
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
          byte[] arrayOfByte1 = downloadBytes(this.url);
          Message localMessage = Message.obtain();
          localMessage.what = this.requestType;
          Bundle localBundle = new Bundle();
          // The array may be null when the server answered with a status of 300 or more.
          localBundle.putByteArray("imgdata", arrayOfByte1);
          localMessage.setData(localBundle);
          this.handler.sendMessage(localMessage);
          return;
        }
        catch (Exception localException2)
        {
          // No "imgdata" is set, so the handler reads a null array, as for a status of 300 or more.
          Message localErrorMessage = Message.obtain();
          localErrorMessage.what = this.requestType;
          this.handler.sendMessage(localErrorMessage);
          Log.e(NetworkUtil.getLogTag(), localException2.getMessage());
          return;
        }
      }
      HttpsURLConnection localHttpsURLConnection = null;
      try
      {
        URL localURL = new URL(this.url);
        // A URL that does not open an HttpsURLConnection, such as plain http, fails this cast. The
        // catch below then only logs it.
        localHttpsURLConnection = (HttpsURLConnection)localURL.openConnection();
        localHttpsURLConnection.setAllowUserInteraction(false);
        localHttpsURLConnection.setInstanceFollowRedirects(true);
        localHttpsURLConnection.setRequestMethod("GET");
        localHttpsURLConnection.connect();
        int code = localHttpsURLConnection.getResponseCode();
        // Any status other than 200 ends the request without posting a Message.
        if (code == HttpURLConnection.HTTP_OK)
        {
          InputStream inputStream = localHttpsURLConnection.getInputStream();
          // ISO-8859-1 turns every byte into one char, so decoding never throws. UTF-8 text beyond
          // ASCII appears as one char per byte.
          BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"), 8);
          StringBuilder stringBuilder = new StringBuilder();
          String str = "";
          while (true)
          {
            str = bufferedReader.readLine();
            if (str == null)
              break;
            // Every line gets "\n", including the last one. So "a\r\nb" becomes "a\nb\n".
            stringBuilder.append(str + "\n");
          }
          inputStream.close();
          String resultStr = stringBuilder.toString();
          Log.i(NetworkUtil.getLogTag(), resultStr);
          Message localMessage = Message.obtain();
          localMessage.what = requestType;
          Bundle localBundle = new Bundle();
          localBundle.putString("result", resultStr);
          localMessage.setData(localBundle);
          handler.sendMessage(localMessage);
        }
        return;
      }
      catch (Exception localException1)
      {
        // Failures are only logged, and the handler receives no Message for this request.
        Log.e(NetworkUtil.getLogTag(), localException1.getMessage());
      }
      finally
      {
        if (localHttpsURLConnection != null)
          localHttpsURLConnection.disconnect();
      }

    }
  }

  public static String getLogTag() {
    return logTag;
  }
}
