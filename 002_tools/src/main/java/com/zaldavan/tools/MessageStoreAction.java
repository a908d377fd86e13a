package com.zaldavan.tools;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.jboss.soa.esb.actions.AbstractActionPipelineProcessor;
import org.jboss.soa.esb.actions.ActionProcessingException;
import org.jboss.soa.esb.helpers.ConfigTree;
import org.jboss.soa.esb.message.Message;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageStoreAction extends AbstractActionPipelineProcessor {

    private static Logger log = LoggerFactory.getLogger(
            MessageStoreAction.class);
    private final static String OBJECT_PATH_TAG = "object-path";
    private final static String OBJECT_PATH = "esb";
    private final static String DESTINATION_ATTRIB = "destination";
    private final static String DIRECTORY_ATTRIB = "directory";
    private ConfigTree _configTree;

    public MessageStoreAction(ConfigTree config) {
        _configTree = config;
    }

    @Override
    public Message process(Message message) throws ActionProcessingException {
        // Generate file name with UTC timestamp
        Calendar timeStamp = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        timeStamp.setTime(new Date());
        // SSSSS pads milliseconds to five digits, so 7 ms prints as 00007. The formatter needs
        // the UTC zone too, because the Calendar's zone is not carried through getTime().
        SimpleDateFormat d = new SimpleDateFormat(
                "dd-MM-yyyy-HH-mm-ss-SSSSS");
        d.setTimeZone(TimeZone.getTimeZone("UTC"));

        // Create the filename StringBuilder object
        StringBuilder filenameBuilder = new StringBuilder();
        filenameBuilder.append(_configTree.getAttribute(DIRECTORY_ATTRIB));
        // The path is the directory, the platform's separator, the timestamp, a hyphen, the
        // destination and ".txt". Two messages in the same millisecond with the same destination
        // share a name, and the later one overwrites the earlier.
        filenameBuilder.append(File.separator);
        filenameBuilder.append(d.format(timeStamp.getTime()));
        filenameBuilder.append("-" + _configTree.getAttribute(DESTINATION_ATTRIB));
        filenameBuilder.append(".txt");

        File outputFile = null;
        FileOutputStream fos = null;
        PrintStream ps = null;
        try {
            outputFile = new File(filenameBuilder.toString());
            fos = new FileOutputStream(outputFile);
            ps = new PrintStream(fos);
            for (ConfigTree objectPath : _configTree.getChildren(
                    OBJECT_PATH_TAG)) {
                // Newlines become the platform line separator. A missing body part throws, falls
                // to the last catch, and leaves only the lines written so far.
                String output = message.getBody().get(objectPath.
                        getAttribute(OBJECT_PATH)).toString().replace("\n",
                        System.getProperty("line.separator"));
                ps.println(output);
            }
            log.info("Storing message file: {}", outputFile.getAbsolutePath());
            ps.close();
            fos.close();
        } catch (FileNotFoundException e) {
            log.error("Unable to open file: " + outputFile.getAbsolutePath());
        } catch (IOException ex) {
            log.error("Unable to close file stream");
        } catch (Exception ex) {
            log.error("Error getting config tree element: " + OBJECT_PATH);
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // The message is returned unchanged whether or not the file was written.
        return message;
    }
}
