/*
 * Bridges calls from a Cordova web view to a Star printer on the Bluetooth "BT:" port. execute
 * routes each action name to a handler. A search runs on an AsyncTask and reports each printer
 * found, with a width and character count taken from the model string the caller passes. A print
 * request packs text, image, barcode, signature and paper size into a JSONObject, builds printer
 * commands on a background thread and sends them with sendCommands inside a checked block.
 * mContext, set in initialize, is the Android context that every port operation here receives, so
 * initialize must run before any action.
 */
package com.star.service.phonegap;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.starmicronics.stario.PortInfo;
import com.starmicronics.stario.StarIOPort;
import com.starmicronics.stario.StarIOPortException;
import com.starmicronics.stario.StarPrinterStatus;
import com.starmicronics.starioextension.StarIoExt;

import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SearchTask and PrintTask are inner classes, so they read mContext and call getModelEmulation on
 * this plugin instance.
 */
public class starPrinter extends CordovaPlugin {
          private boolean mIsForeground;
          private int mLanguage;
          Context mContext;
          private int mPaperSize;
              private String mPaperSizeStr;
              private String mScalePaperSizeStr;
          protected String mLanguageCode;
          protected StarIoExt.CharacterCode mCharacterCode;
          /**
           * Widths passed to Communication.createData as the paper size; getModelWidth picks one
           * per model, and PrintTask falls back to the two-inch value.
           */
          public static final int PAPER_SIZE_THREE_INCH = 576;
          public static final int PAPER_SIZE_FOUR_INCH = 832;
          public static final int PAPER_SIZE_TWO_INCH = 384;
          /**
           * Counts sent to JavaScript under the key reclinechars by the search;
           * getModelReclineChars picks one per model.
           */
          public static final int PAPER_SIZE_TWO_INCH_CHAR = 32;
          public static final int PAPER_SIZE_THREE_INCH_CHAR = 48;
          public static final int PAPER_SIZE_FOUR_INCH_CHAR = 69;

     @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {

            // The base initialize runs first so the inherited cordova and webView fields are set
            // before mContext is taken from the web view.
            super.initialize(cordova, webView);

            Log.d("star-plugin", "Discovery plugin initializing");
            mContext = webView.getContext();
         }

    @Override
    public boolean execute(String action, JSONArray args, final CallbackContext callbackContext) throws JSONException {

       // Each branch reads its arguments by position; a missing or wrongly typed argument makes
       // getString or getJSONObject throw JSONException out of execute.
       if (action.equals("coolMethod")) {
         coolMethod(args.getString(0), callbackContext);
         return true;
       }

       // The first argument is a model string; it sets the width and count in the search reply,
       // not which printers are searched.
       if (action.equals("findPrinter")) {
           searchForPrinter(args.getString(0), callbackContext);
            return true;
         }

         if(action.equals("printData"))
         {
                 // Arguments are text, model, paper size as a string, then the image, barcode and
                 // signature objects; PrintTask parses the paper size string to an int.
                 printData(args.getString(0),args.getString(1),args.getString(2),
                 args.getJSONObject(3),
                 args.getJSONObject(4),
                 args.getJSONObject(5),
                 callbackContext);
                 return true;
         }


         if(action.equals("connect"))
         {
                 connect(args.getString(0), callbackContext);
                 return true;
         }

         if(action.equals("disconnect"))
         {
                 disconnect(args.getString(0), callbackContext);
                 return true;
         }

         // Returning false tells Cordova the action is not handled here.
         return false;
    }

    private void coolMethod(String message, CallbackContext callbackContext) {
        if (message != null && message.length() > 0) {
            callbackContext.success(message);
        } else {
            callbackContext.error("Expected one non-empty string argument.");
        }
    }

        /**
         * Work is only queued here and the callback is answered later by PrintTask.onPostExecute;
         * null or empty text gets an error at once without touching the printer.
         */
        private  void printData(String text,String selectedModel,String papersize, JSONObject dataimage,JSONObject jsonobjbarcode,JSONObject jsonobjectsignature,CallbackContext callbackContext)throws JSONException
        {

          JSONObject dataParams = new JSONObject();

                if (text != null && text.length() > 0) {
                        dataParams.put("PortName", "BT:");
                        // Port settings come from the model string through ModelCapability, while
                        // the port name is always Bluetooth.
                        dataParams.put("PortSettings", this.getPortSettings(selectedModel));
                        dataParams.put("data", text);
                        dataParams.put("imageData", dataimage);
                        dataParams.put("barcodeData",jsonobjbarcode);
                        dataParams.put("signatureData", jsonobjectsignature);
                        dataParams.put("papersize", papersize);
                        (new PrintTask(text,selectedModel,callbackContext)).execute(new JSONObject[]{dataParams});
                } else {
                        callbackContext.error("Expected one non-empty string argument.");
                }
        }

      /**
       * result is set to each stage's error code just before that stage runs, so a
       * StarIOPortException anywhere leaves result naming the stage that failed; e.g. a write
       * failure returns ErrorWritePort, and a cover found open after printing returns
       * ErrorEndCheckedBlock. Only reaching the end sets Success.
       */
      public static Communication.Result sendCommands(byte[] data,String portName, String portSettings, int timeout, Context context) {
              Communication.Result result = Communication.Result.ErrorUnknown;
              StarIOPort port = null;

              try {
                      result = Communication.Result.ErrorOpenPort;
                      port = StarIOPort.getPort(portName, portSettings, timeout, context);

                      result = Communication.Result.ErrorBeginCheckedBlock;
                      StarPrinterStatus status = port.beginCheckedBlock();
                      // An offline printer at the start is reported as ErrorBeginCheckedBlock
                      // because result already holds that value when the exception is thrown.
                      if (status.offline) {
                              throw new StarIOPortException("A printer is offline");
                      }

                result = Communication.Result.ErrorWritePort;
                port.writePort(data, 0, data.length);

                result = Communication.Result.ErrorEndCheckedBlock;
                // endCheckedBlock waits up to this many milliseconds for the printer to finish the
                // job.
                port.setEndCheckedBlockTimeoutMillis(30000);// 30000mS!!!
                status = port.endCheckedBlock();

                // Status problems after the write are thrown so they land in the same catch and
                // keep ErrorEndCheckedBlock; the checks run in order, so an open cover is the one
                // reported when several apply.
                if (status.coverOpen) {
                        throw new StarIOPortException("Printer cover is open");
                } else if (status.receiptPaperEmpty) {
                        throw new StarIOPortException("Receipt paper is empty");
                } else if (status.offline) {
                        throw new StarIOPortException("Printer is offline");
                }
                result = Communication.Result.Success;


      } catch (StarIOPortException e) {
        } finally {

             // Once a port is open it is released on every path, and a failure while releasing
             // leaves result unchanged.
             if (port != null) {
                  try {
                          StarIOPort.releasePort(port);
                  } catch (StarIOPortException e) {
                  }
             }
        }

        return result;
    }


  /**
   * Opens the port with a 10000 timeout, reads the status once and releases it, so no port stays
   * open for later prints; it runs inside execute, which waits until the port opens or the attempt
   * fails.
   */
  private  void connect(String selectedModel,CallbackContext callbackContext)
  {

    String portSettings = this.getPortSettings(selectedModel);
    StarIOPort port = null;
    try {
            port = StarIOPort.getPort("BT:", portSettings, 10000, mContext);

            StarPrinterStatus status = port.retreiveStatus();
            if (status.offline){
                callbackContext.error("A printer is offline");
            }else{
                callbackContext.success("A printer is online");

            }

        } catch (StarIOPortException e) {
                e.printStackTrace();
                // The library's exception message goes to JavaScript as the error text.
                callbackContext.error(e.getMessage());
        } finally {
          if (port != null) {
              try {
                    StarIOPort.releasePort(port);
              } catch (StarIOPortException e) {
              }
         }
        }

}


      /**
       * Performs the same open, status read and release as connect; there is no open connection
       * here to close.
       */
      private  void disconnect(String selectedModel,CallbackContext callbackContext)
      {

        String portSettings = this.getPortSettings(selectedModel);
        StarIOPort port = null;
        try {
                port = StarIOPort.getPort("BT:", portSettings, 10000, mContext);

                StarPrinterStatus status = port.retreiveStatus();
                if (status.offline){
                    callbackContext.error("A printer is offline");
                }

            } catch (StarIOPortException e) {
                callbackContext.error(e.getMessage());
            } finally {
              if (port != null) {
                  try {
                        StarIOPort.releasePort(port);
                        // Sent only when a port was opened and then released without an exception.
                        callbackContext.success("disconnect success");
                  } catch (StarIOPortException e) {

                  }
             }
            }

    }


/**
 * Searches on Cordova's thread pool rather than the calling thread, sending one success per
 * printer found and then a summary.
 */
private void findPrinter(final CallbackContext callbackContext)
{


  cordova.getThreadPool().execute(new Runnable() {
       public void run() {

               List<PortInfo> portList;
               try {
                   // A search failure is treated the same as finding no printers.
                   portList = StarIOPort.searchPrinter("BT:", mContext);
               } catch (StarIOPortException e){
                        portList = new ArrayList<PortInfo>();
               }

               for (PortInfo port : portList){
                   callbackContext.success("printer : "+ port.getMacAddress());

               }

               if(portList.size()==0)
               {
                 callbackContext.success("no star printer found");
               }
               else
               {
                 callbackContext.success("star printer found");
               }


            }
        });
  }


    /**
     * Both helpers turn the caller's model string into a model through
     * ModelCapability.getModelName before looking up settings or emulation.
     */
    private String getPortSettings(String model)
    {
        return ModelCapability.getPortSettings(ModelCapability.getModelName(model));
    }

    private StarIoExt.Emulation getModelEmulation(String model)
    {
        return ModelCapability.getEmulation(ModelCapability.getModelName(model));
    }

    /**
     * The string array given to execute is not read; doInBackground searches "BT:" itself, and
     * params is kept for building the reply.
     */
    public void searchForPrinter(final String params,final CallbackContext callbackContext) {
        (new SearchTask(params,callbackContext)).execute(new String[]{"BT:"});
}


/**
 * doInBackground fills mPortList off the main thread and onPostExecute reads it afterwards on the
 * main thread, so the list is only read once the search has ended.
 */
private class SearchTask extends AsyncTask<String, Void, Void> {
    private List<PortInfo> mPortList;
    private final CallbackContext callbackContext;
    private final String params;

      SearchTask(String params,CallbackContext callbackContext) {
          this.callbackContext = callbackContext;
          this.params = params;
      }
    @Override
    protected Void doInBackground(String... target) {
        try {
            // A failed search becomes an empty list. onPostExecute then sends an empty list.
            mPortList = StarIOPort.searchPrinter("BT:", mContext);
        } catch (StarIOPortException e) {
            mPortList = new ArrayList<PortInfo>();
        }
        return null;
    }

    /**
     * Hyphen and underscore spellings map to the same width; any other string, including a
     * different letter case, gets the three-inch width. E.g. "SM_S220I" gives PAPER_SIZE_TWO_INCH,
     * while "sm-s220i" gives PAPER_SIZE_THREE_INCH.
     */
    private int getModelWidth(String modelName)
    {
      int modelWidth ;
      switch (modelName) {

          case "SM-T400I":{modelWidth = PAPER_SIZE_FOUR_INCH;break;}
          case "SM_T400I":{modelWidth = PAPER_SIZE_FOUR_INCH;break;}

          case "SM-S210I":{modelWidth = PAPER_SIZE_TWO_INCH;break;}
          case "SM_S210I":{modelWidth = PAPER_SIZE_TWO_INCH;break;}

          case "SM-S220I":{modelWidth = PAPER_SIZE_TWO_INCH;break;}
          case "SM_S220I":{modelWidth = PAPER_SIZE_TWO_INCH;break;}

          case "SM-S230I":{modelWidth = PAPER_SIZE_TWO_INCH;break;}
         case "SM_S230I":{modelWidth = PAPER_SIZE_TWO_INCH;break;}

          case "SM-T300":{modelWidth = PAPER_SIZE_THREE_INCH;break;}
          case "SM_T300":{modelWidth = PAPER_SIZE_THREE_INCH;break;}


          case "SM-T300I":{modelWidth = PAPER_SIZE_THREE_INCH;break;}
          case "SM_T300I":{modelWidth = PAPER_SIZE_THREE_INCH;break;}

          default:
              modelWidth =PAPER_SIZE_THREE_INCH;
              break;
      }

      return modelWidth;
  }

  /**
   * Matches getModelWidth case for case, so a model's width and count always come from the same
   * paper class; the default is the three-inch count.
   */
  private int getModelReclineChars(String modelName)
  {
    int modelReclineChars ;
    switch (modelName) {

        case "SM-T400I":{modelReclineChars = PAPER_SIZE_FOUR_INCH_CHAR;break;}
        case "SM_T400I":{modelReclineChars = PAPER_SIZE_FOUR_INCH_CHAR;break;}

        case "SM-S210I":{modelReclineChars = PAPER_SIZE_TWO_INCH_CHAR;break;}
        case "SM_S210I":{modelReclineChars = PAPER_SIZE_TWO_INCH_CHAR;break;}

        case "SM-S220I":{modelReclineChars = PAPER_SIZE_TWO_INCH_CHAR;break;}
        case "SM_S220I":{modelReclineChars = PAPER_SIZE_TWO_INCH_CHAR;break;}

        case "SM-S230I":{modelReclineChars = PAPER_SIZE_TWO_INCH_CHAR;break;}
       case "SM_S230I":{modelReclineChars = PAPER_SIZE_TWO_INCH_CHAR;break;}

        case "SM-T300":{modelReclineChars = PAPER_SIZE_THREE_INCH_CHAR;break;}
        case "SM_T300":{modelReclineChars = PAPER_SIZE_THREE_INCH_CHAR;break;}


        case "SM-T300I":{modelReclineChars = PAPER_SIZE_THREE_INCH_CHAR;break;}
        case "SM_T300I":{modelReclineChars = PAPER_SIZE_THREE_INCH_CHAR;break;}

        default:
        modelReclineChars =PAPER_SIZE_THREE_INCH_CHAR;
            break;
    }

    return modelReclineChars;
}

    @Override
    protected void onPostExecute(Void result) {

    // Name, width and count come from the caller's string rather than the found port, so every
    // entry shares them and only macaddress differs.
    String targetModel = this.params;
    Integer reClineChars = getModelReclineChars(targetModel);
ArrayList<JSONObject> printerlist = new ArrayList<>();
        for (PortInfo port : mPortList) {
            addItem(port);

            // one entry per found printer; the whole list so far is sent each time
            JSONObject resObj = new JSONObject();
            try {
                    resObj.put("name", targetModel);
                    resObj.put("macaddress", port.getMacAddress());
                    resObj.put("reclinechars", reClineChars);
                    resObj.put("papersize",getModelWidth(targetModel));

                     printerlist.add(resObj);
                 }
                 catch(JSONException e){
                         e.printStackTrace();
                 }

                 // keepCallback leaves the JavaScript callback open for the next message; e.g. two
                 // printers produce two messages, the first listing one entry and the second both.
                 PluginResult result_1 = new PluginResult(PluginResult.Status.OK, printerlist.toString());
                 result_1.setKeepCallback(true);
                 this.callbackContext.sendPluginResult(result_1);
        }
        // With no printers the loop sends nothing, so this single "[]" result without the keep
        // flag is the only reply.
        if (mPortList.isEmpty()) {
                 this.callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, printerlist.toString()));
        }
    }


    /**
     * For a Bluetooth port the text after "BT:" becomes the port name and the MAC address stands
     * in as the model name; other ports keep the names the library reports.
     */
    private void addItem(PortInfo port) {
        String modelName;
        String portName;
        String macAddress;

        if(port.getPortName().startsWith("BT:")) {
            portName = port.getPortName().substring(3);
            modelName = port.getMacAddress();
            macAddress = port.getMacAddress();
        } else {
            modelName = port.getModelName();
            portName = port.getPortName();
            macAddress = port.getMacAddress();
        }

        // settings are looked up for a fixed model number; the results are not used further
        int model = 17;
        String PortSettings = ModelCapability.getPortSettings(model);
        StarIoExt.Emulation emulation = ModelCapability.getEmulation(model);
    }
}//end searchtask


/**
 * Receives the JSONObject built by printData; params holds the print text and printer holds the
 * model string used to choose the emulation.
 */
private class PrintTask extends AsyncTask<JSONObject, Void, Communication.Result> {
        private boolean mIsPrint;
        private List<PortInfo> mPortList;
        private final CallbackContext callbackContext;
        private final String params;
        private final String printer;
          PrintTask(String params,String printer,CallbackContext callbackContext) {
              this.callbackContext = callbackContext;
              this.params = params;
              this.printer = printer;
          }
        @Override
        protected Communication.Result doInBackground(JSONObject... data) {
                // result stays ErrorUnknown if reading PortName or PortSettings fails below.
                Communication.Result result = Communication.Result.ErrorUnknown;
                JSONObject targetData = data[0];
                String text="";
                JSONObject imageData,bardcodeData,signatureData;
                imageData = bardcodeData= signatureData=null;
                int pagerSize;
                try{
                        // Optional objects that are absent stay null for createData. A missing
                        // data key or a non-numeric papersize jumps to the fallback and skips the
                        // keys after it; e.g. papersize "abc" prints at PAPER_SIZE_TWO_INCH with
                        // whatever optional objects were read before it, while a missing data key
                        // leaves the text empty and all three objects null.
                        text=targetData.getString("data");
                        if(targetData.has("imageData"))
                        {
                             imageData=targetData.getJSONObject("imageData");

                        }
                        if(targetData.has("barcodeData"))
                        {
                          bardcodeData=targetData.getJSONObject("barcodeData");
                        }

                        if(targetData.has("signatureData"))
                        {
                             signatureData = targetData.getJSONObject("signatureData");
                        }

                        pagerSize=Integer.parseInt(targetData.getString("papersize"));
                }
                catch(JSONException | NumberFormatException e){
                                         e.printStackTrace();
                                         // fall back to two-inch paper
                                         pagerSize = PAPER_SIZE_TWO_INCH;
                }


                // The emulation comes from the model string given to printData, through
                // getModelEmulation.
                StarIoExt.Emulation emulation= getModelEmulation(this.printer)   ;
                mIsPrint = true;
                byte[] commands = Communication.createData(emulation,mContext, text, pagerSize, imageData, bardcodeData, signatureData);

                // A null command array is reported as Success without opening any port.
                if (commands == null) {
                    return Communication.Result.Success;
                }

                try {

                      // Port name and settings are the values printData stored, with the same
                      // 10000 timeout that connect uses.
                      result = sendCommands(commands, targetData.getString("PortName"), targetData.getString("PortSettings"), 10000, mContext);

               } catch (JSONException e) {
                       e.printStackTrace();
               }


                return result;
        }

        @Override
        protected void onPostExecute(Communication.Result result) {
            String CommunicationResult  = "";

        // ErrorReadPort has its own message, and any result not listed falls to "Unknown error".
        switch (result) {

            case Success:       CommunicationResult = "Success!";
                                                                 break;
            case ErrorOpenPort:          CommunicationResult = "Fail to openPort";
                                                                 break;
            case ErrorBeginCheckedBlock: CommunicationResult = "Printer is offline (beginCheckedBlock)";
                                                                 break;
            case ErrorEndCheckedBlock:   CommunicationResult = "Printer is offline (endCheckedBlock)";
                                                                 break;
            case ErrorReadPort:          CommunicationResult = "Read port error (readPort)";
                                                                 break;
            case ErrorWritePort:         CommunicationResult = "Write port error (writePort)";
                                                                 break;
            default:                     CommunicationResult = "Unknown error";
                                                                 break;
        }

            // Every outcome, failures included, is sent with Status.OK, so JavaScript must read
            // the message text to tell a failure apart; the kept callback stays open for later
            // prints.
            PluginResult result_1 = new PluginResult(PluginResult.Status.OK, "print message : "+ CommunicationResult);
            result_1.setKeepCallback(true);
            this.callbackContext.sendPluginResult(result_1);

        }
    }

}
