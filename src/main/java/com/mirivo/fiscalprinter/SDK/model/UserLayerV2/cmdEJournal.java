/*
 * Reads and prints documents from a fiscal device's electronic journal through the connected V2
 * model's commands 124 and 125. A date search returns the first and last document numbers for a
 * date range, and set_SearchDocuments_ByDateRange wraps them in an EJ_ParamRange. The range
 * methods then walk those numbers one at a time: they either select each document and pull its
 * text line by line, or send a print command for it. Error codes -105000 and -100003 are caught
 * and handled as "no data here" instead of being rethrown, the userBreak flag can stop any loop
 * between device calls, and two counters report progress.
 */
package com.mirivo.fiscalprinter.SDK.model.UserLayerV2;

import com.mirivo.fiscalprinter.SDK.FiscalException;
import com.mirivo.fiscalprinter.SDK.FiscalResponse;
import com.mirivo.fiscalprinter.SDK.model.MirivoFiscalDevice;

import java.io.IOException;

public class cmdEJournal extends MirivoFiscalDevice {

	/**
	 * Checked at the top of every loop iteration, so setting it from another thread stops reading
	 * or printing once the current device call returns; nothing here clears it, so callers must
	 * reset it to false before the next run.
	 */
	private volatile boolean userBreak = false;
	/**
	 * Reset to 0 when a range starts and raised once per document, so another thread can poll
	 * progress.
	 */
	private int progressCounterDocs = 0;
	private int progressCounterLines = 0;

	/**
	 * The ordinal is sent to the device as the type code, so the order of the constants must match
	 * the numbers in the comments.
	 */
	public static enum EjDocumentType {
		AllTypes, //0
		FiscalReceipts, //1
		DailyZ, //2
		Invoice, //3
		Nonfiscal, //4
		PaidoutReceipts, //5
		FiscalRreceiptsStorno, //6
		InvoiceReceiptsStorno, //7
		CancelledReceipts, //8
		DailyX, //9
		FiscalInvoice_StornoInvoice; //10

		private static EjDocumentType[] allValues = values();

		/**
		 * Throws ArrayIndexOutOfBoundsException for n outside 0..10.
		 */
		public static EjDocumentType fromOrdinal(int n) {
			return allValues[n];
		}
	}

	/**
	 * The device is queried only when a V2 model is connected, but checkErrorCode runs either way
	 * before the response fields are parsed.
	 */
	public EJ_Document EJ_SearchDocumentsByDate(String AStartDate, String AEndDate,
			EjDocumentType EjDocumentType)
			throws IOException, FiscalException {
		FiscalResponse succeeded = new FiscalResponse(0);
		if (isConnectedDeviceV2()) {
			succeeded = getConnectedModelV2().command124Variant0Version0(
					AStartDate, AEndDate, String.valueOf(EjDocumentType.ordinal()));
		}
		checkErrorCode(succeeded);
		return new EJ_Document(succeeded.getString("startDate"), succeeded.getString("endDate"),
				succeeded.getString("firstDoc"), succeeded.getString("lastDoc"));
	}

	public class EJ_Document{
		private String StartDate;
		private String EndDate;
		private Integer FirstDoc;
		private Integer LastDoc;

		public EJ_Document(String AStartDate, String AEndDate, String AFirstDoc, String ALastDoc) {
			StartDate = AStartDate;
			EndDate = AEndDate;
			// Integer.valueOf throws NumberFormatException if the device returns a non-numeric
			// document number.
			FirstDoc = Integer.valueOf(AFirstDoc);
			LastDoc = Integer.valueOf(ALastDoc);
		}

		public Integer getFirstDoc() {
			return FirstDoc;
		}

		public Integer getLastDoc() {
			return LastDoc;
		}

		public String getStartDate() {
			return StartDate;
		}

		public void setStartDate(String aStartdate) {
			this.StartDate = aStartdate;
		}

		public String getEndDate() {
			return EndDate;
		}

		public void setEndDate(String aEnddate) {
			this.EndDate = aEnddate;
		}

	}

	/**
	 * Reads the document that EJ_SetDocumentToRead last selected, one line per command 125 variant
	 * 1 call, until the device reports the end with one of the two codes or a user break.
	 */
	private String get_EJTextLines(String AFilterText) throws IOException, FiscalException {
		FiscalResponse succeeded = new FiscalResponse(0);
		String output = "";
		progressCounterLines = 0;
		while (!isUserBreak()) {
			if (isConnectedDeviceV2()) {
				try {
					succeeded = getConnectedModelV2().command125Variant1Version0("1", "");
				} catch(FiscalException fe) {
					// These error codes mark the end of the document text
					switch(fe.getErrorCode()) {
					case -105000:
					case -100003:
						return output;
					default:
						throw fe;
					}
				}
			}
			// Each line is followed by "\n\r", so lines "A" and "B" become "A\n\rB\n\r".
			output += succeeded.get("TextData") + "\n\r";
			progressCounterLines += 1;
		}
		return output;
	}

	/**
	 * Returns 0 on success, and returns -105000 or -100003 instead of throwing, so print_Range can
	 * skip a missing document.
	 */
	public int EJ_PrintDocument(String ADocumentNumber, EjDocumentType EjDocumentType)
			throws IOException, FiscalException {
		FiscalResponse succeeded = new FiscalResponse(0);
		if (isConnectedDeviceV2()) {
			try {
				getConnectedModelV2().command125Variant3Version0("3", ADocumentNumber,
						String.valueOf(EjDocumentType.ordinal()));
			} catch(FiscalException fe) {
				if(fe.getErrorCode() != -105000 && fe.getErrorCode() != -100003)
					throw fe;
				return fe.getErrorCode();
			}
		}
		return 0;
	}

	/**
	 * Selects a document for the following line reads and returns the device's errorCode field, or
	 * one of the two caught codes.
	 */
	public int EJ_SetDocumentToRead(String ADocumentNumber, EjDocumentType EjDocumentType)
			throws IOException, FiscalException {
		FiscalResponse succeeded = new FiscalResponse(0);
		if (isConnectedDeviceV2()) {
			try {
				succeeded = getConnectedModelV2().command125Variant0Version0(ADocumentNumber,
						String.valueOf(EjDocumentType.ordinal()));
			} catch(FiscalException fe) {
				fe.getErrorCode();
				if(fe.getErrorCode() != -105000 &&
					fe.getErrorCode() != -100003   )
					throw fe;
				else
					return fe.getErrorCode();
			}
		}
		return succeeded.getInt("errorCode");
	}

	public static class EJ_ParamRange {
		private Integer docNumStart;
		private Integer docNumEnd;
		
		private String fromDT;
		private String toDT;
		
		public EJ_ParamRange() {
			super();
		}

		public EJ_ParamRange(Integer DocNumStart, Integer DocNumEnd, Integer FirstDoc,
				Integer LastDoc, String FromDT, String ToDT) {
			this.docNumStart = DocNumStart;
			this.docNumEnd = DocNumEnd;
			
			this.fromDT = FromDT;
			this.toDT = ToDT;
		}
		
		public void setFromDT(String fromDT) {
			this.fromDT = fromDT;
		}
		
		public void setToDT(String toDT) {
			this.toDT = toDT;
		}

		public synchronized Integer getDocNumStart() {
			return docNumStart;
		}

		public synchronized void setDocNumStart(Integer docNumStart) {
			this.docNumStart = docNumStart;
		}

		public synchronized Integer getDocNumEnd() {
			return docNumEnd;
		}

		public synchronized void setDocNumEnd(Integer docNumEnd) {
			this.docNumEnd = docNumEnd;
		}
		
		public String getFromDT() {
			return fromDT;
		}
		
		public String getToDT() {
			return toDT;
		}
	}
	
	/**
	 * Turns a date range into a number range: the start and end numbers come from the search
	 * result, and the dates are replaced by the ones the device returned.
	 */
	public EJ_ParamRange set_SearchDocuments_ByDateRange(EjDocumentType EjDocumentType,
			EJ_ParamRange AEJParamRange) throws IOException, FiscalException {
		EJ_Document ejDoc = EJ_SearchDocumentsByDate(AEJParamRange.getFromDT(),
				AEJParamRange.getToDT(), EjDocumentType);
		return new EJ_ParamRange(ejDoc.getFirstDoc(), ejDoc.getLastDoc(),
				ejDoc.FirstDoc, ejDoc.LastDoc, ejDoc.StartDate,
				ejDoc.EndDate);
	}

	/**
	 * Pads with zeros to four characters, so "7" becomes "0007"; an input longer than four
	 * characters throws StringIndexOutOfBoundsException.
	 */
	private static String padLeft(String s) {
		return "0000".substring(s.length()) + s;
	}

	/**
	 * Appends each document's text to ADocNoSalesText[0]; that element should already hold a
	 * string, because += on null gives text that starts with "null".
	 */
	public int get_Documents_ByNumbersRange(EjDocumentType EjDocumentType,
			EJ_ParamRange AEJParamRange, String[] ADocNoSalesText)
					throws IOException, FiscalException {
		// A one-element array serves as an out-parameter for the document count.
		int[] ADocCount = new int[1];
		get_Range(AEJParamRange.getDocNumStart(), AEJParamRange.getDocNumEnd(),
				EjDocumentType, ADocCount, ADocNoSalesText);
		return ADocCount[0];
	}

	public int print_Documents_ByNumbersRange(EjDocumentType EjDocumentType,
			EJ_ParamRange AEJParamRange) throws IOException, FiscalException {
		int[] ADocCount = new int[1];
		print_Range(AEJParamRange.getDocNumStart(), AEJParamRange.getDocNumEnd(),
				ADocCount, EjDocumentType);
		return ADocCount[0];
	}

	private int get_Range(Integer ADocNumStart, Integer ADocNumEnd, EjDocumentType EjDocumentType,
			int[] ADocCount, String[] ADocNoSalesText) throws IOException, FiscalException {
		ADocCount[0] = 0;
		int iDocNo = 0;
		int ErrorCode = Integer.MAX_VALUE;
		progressCounterDocs = 0;
		// Computed before the end is clamped, so a reversed range such as 5..3 becomes 5..5 but
		// still skips a missing document instead of stopping.
		boolean NoDocToRead = ADocNumEnd.intValue() == ADocNumStart.intValue();

		if (ADocNumEnd < ADocNumStart) {
			ADocNumEnd = ADocNumStart;
		}

		iDocNo = ADocNumStart;
		while (iDocNo <= ADocNumEnd && !isUserBreak()) {
			ErrorCode = EJ_SetDocumentToRead(Integer.toString(iDocNo), EjDocumentType);
			if(ErrorCode != 0) {
				// A missing document is skipped unless a single document was requested
				if ((ErrorCode == -105000 ||
					 ErrorCode == -100003) && !NoDocToRead ) {
					// For the range 10..12 with 12 missing after two documents were read, the code
					// resets to 0 and the run reports success. If every document is missing, the
					// last error code is returned.
					if(iDocNo == ADocNumEnd && ADocCount[0] > 0)
					    ErrorCode = 0;
				} else
					break;
			} else {
				ADocNoSalesText[0] += get_EJTextLines(Integer.toString(iDocNo));
				progressCounterDocs += 1;
				ADocCount[0] += 1;
			}
			iDocNo++;
		}
		return ErrorCode;
	}

	private int print_Range(Integer ADocNumStart, Integer ADocNumEnd, int[] ADocCount,
			EjDocumentType EjDocumentType) throws IOException, FiscalException {
		// Stays Integer.MAX_VALUE if the loop never runs, for example when userBreak is already
		// set.
		int ErrorNo = Integer.MAX_VALUE;
		progressCounterDocs = 0;
		boolean NoDocToRead = ADocNumEnd.intValue() == ADocNumStart.intValue();

		if (ADocNumEnd < ADocNumStart) {
			ADocNumEnd = ADocNumStart;
		}

		int iDocNo = ADocNumStart;
		while (iDocNo <= ADocNumEnd && !isUserBreak()) {
			// Counted before the print attempt, so skipped documents are included, unlike in
			// get_Range.
			progressCounterDocs += 1;
			ErrorNo = EJ_PrintDocument(Integer.toString(iDocNo), EjDocumentType);
			if(ErrorNo != 0) {
				// A missing document is skipped unless a single document was requested
				if((ErrorNo == -105000 ||
						 ErrorNo == -100003) && !NoDocToRead) {
					if(iDocNo == ADocNumEnd && ADocCount[0] > 0)
						ErrorNo = 0;
				} else
					break;
			} else {
				ADocCount[0] += 1;
			}
			iDocNo++;
		}
		return ErrorNo;
	}

	public synchronized boolean isUserBreak() {
		return userBreak;
	}

	public synchronized void setUserBreak(boolean userBreak) {
		this.userBreak = userBreak;
	}


	public int getProgressCounterDocs() {
		return progressCounterDocs;
	}

	public int getProgressCounterLines() {
		return progressCounterLines;
	}

}
