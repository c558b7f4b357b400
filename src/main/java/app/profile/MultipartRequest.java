package app.profile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import app.text.util.TextUtil;

/**
 * Builds and sends a multipart/form-data POST request with form fields and file parts.
 */
public class MultipartRequest {
    public final String boundary;
    public OutputStream outputStream;
    public PrintWriter writer;
    public HttpURLConnection connection;

    /**
     * This constructor initializes a new HTTP POST request with content type is set to multipart/form-data
     *
     * @param requestURL target URL
     * @param charset    charset used for the text parts
     * @throws IOException if the connection cannot be opened
     */
    public MultipartRequest(String requestURL, String charset) throws IOException {
        // creates a unique boundary based on time stamp
        boundary = "===" + System.currentTimeMillis() + "===";
        URL url;
        try {
            url = new URL(app.listeners.HttpClient.resolve(requestURL));
        } catch (Exception e) {
            throw new IOException(e);
        }
        connection = (HttpURLConnection) url.openConnection();
        connection.setChunkedStreamingMode(0);
        connection.setUseCaches(false);
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        connection.setRequestProperty("User-Agent", "CodeJava Agent");
        connection.setRequestProperty("Test", "Bonjour");
        outputStream = connection.getOutputStream();
        writer = new PrintWriter(new OutputStreamWriter(outputStream, charset), true);
    }

    /**
     * Adds a form field to the request
     *
     * @param name  field name
     * @param value field value
     */
    public void addFormField(String name, String value) {
        writer.append(TextUtil.createBuilderOf("--").append(boundary).toString()).append("\r\n");
        writer.append("Content-Disposition: form-data; name=\"" + name + "\"").append("\r\n");
        writer.append("Content-Type: text/plain; charset=" + "UTF-8").append("\r\n");
        writer.append("\r\n");
        writer.append(value).append("\r\n");
        writer.flush();
    }

    /**
     * Adds a upload file section to the request
     *
     * @param fieldName  name attribute in <input type="file" name="..." />
     * @param uploadFile a File to be uploaded
     * @throws IOException if the file cannot be read or written
     */
    public void addFilePart(String fieldName, File uploadFile) throws IOException {
        String fileName = uploadFile.getName();
        writer.append(TextUtil.createBuilderOf("--").append(boundary).toString()).append("\r\n");
        writer.append(
                "Content-Disposition: form-data; name=\"" + fieldName
                        + "\"; filename=\"" + fileName + "\"")
                .append("\r\n");
        writer.append(TextUtil.createBuilderOf("Content-Type: ").append(URLConnection.guessContentTypeFromName(fileName)).toString()).append("\r\n");
        writer.append("Content-Transfer-Encoding: binary").append("\r\n");
        writer.append("\r\n");
        writer.flush();
        FileInputStream inputStream = new FileInputStream(uploadFile);
        byte[] buffer = new byte[4096];
        int bytesRead = -1;
        try {
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            outputStream.flush();
        } finally {
            inputStream.close();
        }
        writer.append("\r\n");
        writer.flush();
    }

    /**
     * Completes the request and receives response from the server.
     *
     * @return a list of Strings as response in case the server returned
     * status OK, otherwise an exception is thrown.
     * @throws IOException if the server does not answer with status OK
     */
    public List<String> readResponse() throws IOException {
        List<String> response = new ArrayList<String>();
        writer.append(TextUtil.createBuilderOf("--").append(boundary).append("--").toString()).append("\r\n");
        writer.close();
        // checks server's status code first
        int status = connection.getResponseCode();
        if (status == HttpURLConnection.HTTP_OK) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String line = null;
            while ((line = reader.readLine()) != null) {
                response.add(line);
            }
            reader.close();
            connection.disconnect();
        } else {
            throw new IOException(TextUtil.concatInt("Server returned non-OK status: ", status));
        }
        return response;
    }

}
