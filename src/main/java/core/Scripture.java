/*
 * Keeps every chapter in one static table and hands out a Chapter per request. getChapter wraps
 * that chapter's slice of the table without copying it, so every Scripture instance and every
 * Chapter reads the same arrays. In each slice, row 0 holds only the title and each later row
 * holds one example's four lines. For that reason, the Chapter getters add one to the example
 * index and size() subtracts one.
 */
package core;

/**
 * The 20 chapters of daily-conversation examples. Each example is a Sanskrit sentence, its
 * English, its Kannada, and that Kannada sentence written in Devanagari.
 */
public class Scripture {

	/** Per chapter: its title, then one row per example in the order of the four line getters. */
	private static final String[][][] CHAPTERS = {
		{ { "Greetings" },
			{ "नमस्ते।", "Hello.", "ನಮಸ್ಕಾರ.", "नमस्कार." },
			{ "भवान् कथम् अस्ति?", "How are you?", "ನೀವು ಹೇಗಿದ್ದೀರಿ?", "नीवु हेगिद्दीरि?" },
			{ "अहं कुशली अस्मि।", "I am well.", "ನಾನು ಚೆನ್ನಾಗಿದ್ದೇನೆ.", "नानु चॆन्नागिद्देनॆ." } },
		{ { "Introductions" },
			{ "मम नाम रामः।", "My name is Rama.", "ನನ್ನ ಹೆಸರು ರಾಮ.", "नन्न हॆसरु राम." },
			{ "भवतः नाम किम्?", "What is your name?", "ನಿಮ್ಮ ಹೆಸರೇನು?", "निम्म हॆसरेनु?" } },
		{ { "Family" },
			{ "एषः मम पिता।", "This is my father.", "ಇವರು ನನ್ನ ತಂದೆ.", "इवरु नन्न तंदॆ." },
			{ "एषा मम माता।", "This is my mother.", "ಇವರು ನನ್ನ ತಾಯಿ.", "इवरु नन्न तायि." } },
		{ { "Time" },
			{ "इदानीं कः समयः?", "What time is it now?", "ಈಗ ಸಮಯ ಎಷ್ಟು?", "ईग समय ऎष्टु?" },
			{ "सार्धनववादनम्।", "It is half past nine.", "ಒಂಬತ್ತೂವರೆ ಗಂಟೆ.", "ऒंबत्तूवरॆ गंटॆ." } },
		{ { "Food" },
			{ "भोजनं सिद्धम्।", "The meal is ready.", "ಊಟ ಸಿದ್ಧವಾಗಿದೆ.", "ऊट सिद्धवागिदॆ." },
			{ "किञ्चित् जलं ददातु।", "Please give some water.", "ಸ್ವಲ್ಪ ನೀರು ಕೊಡಿ.", "स्वल्प नीरु कॊडि." },
			{ "अहं फलं खादामि।", "I eat fruit.", "ನಾನು ಹಣ್ಣು ತಿನ್ನುತ್ತೇನೆ.", "नानु हण्णु तिन्नुत्तेनॆ." } },
		{ { "Home" },
			{ "भवतः गृहं कुत्र?", "Where is your house?", "ನಿಮ್ಮ ಮನೆ ಎಲ್ಲಿದೆ?", "निम्म मनॆ ऎल्लिदॆ?" },
			{ "मम गृहं समीपे अस्ति।", "My house is nearby.", "ನನ್ನ ಮನೆ ಹತ್ತಿರದಲ್ಲಿದೆ.", "नन्न मनॆ हत्तिरदल्लिदॆ." } },
		{ { "Travel" },
			{ "अहं ग्रामं गच्छामि।", "I am going to the village.", "ನಾನು ಊರಿಗೆ ಹೋಗುತ್ತೇನೆ.", "नानु ऊरिगॆ होगुत्तेनॆ." },
			{ "लोकयानं कदा आगमिष्यति?", "When will the bus come?", "ಬಸ್ಸು ಯಾವಾಗ ಬರುತ್ತದೆ?", "बस्सु यावाग बरुत्तदॆ?" } },
		{ { "Market" },
			{ "एतस्य मूल्यं कियत्?", "What is the price of this?", "ಇದರ ಬೆಲೆ ಎಷ್ಟು?", "इदर बॆलॆ ऎष्टु?" },
			{ "शाकं क्रेतुम् आपणं गच्छामि।", "I am going to the shop to buy vegetables.", "ತರಕಾರಿ ಕೊಳ್ಳಲು ಅಂಗಡಿಗೆ ಹೋಗುತ್ತೇನೆ.", "तरकारि कॊळ्ळलु अंगडिगॆ होगुत्तेनॆ." } },
		{ { "Health" },
			{ "मम शिरोवेदना अस्ति।", "I have a headache.", "ನನಗೆ ತಲೆನೋವು ಇದೆ.", "ननगॆ तलॆनोवु इदॆ." },
			{ "वैद्यं पश्यतु।", "Please see a doctor.", "ವೈದ್ಯರನ್ನು ನೋಡಿ.", "वैद्यरन्नु नोडि." } },
		{ { "Weather" },
			{ "अद्य वृष्टिः भवति।", "It is raining today.", "ಇಂದು ಮಳೆ ಬರುತ್ತಿದೆ.", "इंदु मळॆ बरुत्तिदॆ." },
			{ "अद्य बहु उष्णम् अस्ति।", "It is very hot today.", "ಇಂದು ತುಂಬಾ ಸೆಕೆ ಇದೆ.", "इंदु तुंबा सॆकॆ इदॆ." } },
		{ { "School" },
			{ "छात्राः पाठं पठन्ति।", "The students read the lesson.", "ವಿದ್ಯಾರ್ಥಿಗಳು ಪಾಠ ಓದುತ್ತಾರೆ.", "विद्यार्थिगळु पाठ ओदुत्तारॆ." },
			{ "अध्यापकः कक्ष्याम् आगच्छति।", "The teacher comes to class.", "ಶಿಕ್ಷಕರು ತರಗತಿಗೆ ಬರುತ್ತಾರೆ.", "शिक्षकरु तरगतिगॆ बरुत्तारॆ." } },
		{ { "Work" },
			{ "भवान् किं कार्यं करोति?", "What work do you do?", "ನೀವು ಏನು ಕೆಲಸ ಮಾಡುತ್ತೀರಿ?", "नीवु एनु कॆलस माडुत्तीरि?" },
			{ "अहं कार्यालयं गच्छामि।", "I go to the office.", "ನಾನು ಕಚೇರಿಗೆ ಹೋಗುತ್ತೇನೆ.", "नानु कचेरिगॆ होगुत्तेनॆ." } },
		{ { "Requests" },
			{ "कृपया उपविशतु।", "Please sit down.", "ದಯವಿಟ್ಟು ಕುಳಿತುಕೊಳ್ಳಿ.", "दयविट्टु कुळितुकॊळ्ळि." },
			{ "पुनः वदतु।", "Please say it again.", "ಮತ್ತೊಮ್ಮೆ ಹೇಳಿ.", "मत्तॊम्मॆ हेळि." },
			{ "शनैः वदतु।", "Please speak slowly.", "ನಿಧಾನವಾಗಿ ಮಾತನಾಡಿ.", "निधानवागि मातनाडि." } },
		{ { "Thanks" },
			{ "धन्यवादः।", "Thank you.", "ಧನ್ಯವಾದಗಳು.", "धन्यवादगळु." },
			{ "क्षम्यताम्।", "Please forgive me.", "ಕ್ಷಮಿಸಿ.", "क्षमिसि." } },
		{ { "Directions" },
			{ "मार्गः कुत्र अस्ति?", "Where is the road?", "ದಾರಿ ಎಲ್ಲಿದೆ?", "दारि ऎल्लिदॆ?" },
			{ "वामतः गच्छतु।", "Please go to the left.", "ಎಡಕ್ಕೆ ಹೋಗಿ.", "ऎडक्कॆ होगि." } },
		{ { "Language" },
			{ "अहं संस्कृतं वदामि।", "I speak Sanskrit.", "ನಾನು ಸಂಸ್ಕೃತ ಮಾತನಾಡುತ್ತೇನೆ.", "नानु संस्कृत मातनाडुत्तेनॆ." },
			{ "भवान् कन्नडं जानाति वा?", "Do you know Kannada?", "ನಿಮಗೆ ಕನ್ನಡ ಗೊತ್ತೇ?", "निमगॆ कन्नड गॊत्ते?" },
			{ "किञ्चित् जानामि।", "I know a little.", "ಸ್ವಲ್ಪ ಗೊತ್ತು.", "स्वल्प गॊत्तु." } },
		{ { "Friends" },
			{ "सः मम मित्रम्।", "He is my friend.", "ಅವನು ನನ್ನ ಸ್ನೇಹಿತ.", "अवनु नन्न स्नेहित." },
			{ "वयं मिलित्वा क्रीडामः।", "We play together.", "ನಾವು ಒಟ್ಟಿಗೆ ಆಡುತ್ತೇವೆ.", "नावु ऒट्टिगॆ आडुत्तेवॆ." } },
		{ { "Morning" },
			{ "सुप्रभातम्।", "Good morning.", "ಶುಭೋದಯ.", "शुभोदय." },
			{ "अहं प्रातः पञ्चवादने उत्तिष्ठामि।", "I get up at five in the morning.", "ನಾನು ಬೆಳಿಗ್ಗೆ ಐದು ಗಂಟೆಗೆ ಏಳುತ್ತೇನೆ.", "नानु बॆळिग्गॆ ऐदु गंटॆगॆ एळुत्तेनॆ." } },
		{ { "Evening" },
			{ "शुभरात्रिः।", "Good night.", "ಶುಭ ರಾತ್ರಿ.", "शुभ रात्रि." },
			{ "सायम् उद्यानं गच्छामः।", "In the evening we go to the park.", "ಸಂಜೆ ಉದ್ಯಾನಕ್ಕೆ ಹೋಗುತ್ತೇವೆ.", "संजॆ उद्यानक्कॆ होगुत्तेवॆ." } },
		{ { "Farewell" },
			{ "पुनः मिलामः।", "We will meet again.", "ಮತ್ತೆ ಸಿಗೋಣ.", "मत्तॆ सिगोण." },
			{ "गच्छामि।", "I am leaving.", "ಹೋಗಿ ಬರುತ್ತೇನೆ.", "होगि बरुत्तेनॆ." },
			{ "शुभयात्रा।", "Have a good journey.", "ಶುಭ ಪ್ರಯಾಣ.", "शुभ प्रयाण." } },
	};

	/** @param index zero-based, 0 to 19 */
	public Chapter getChapter(final int index) {
		// Valid indexes are 0 to 19; any other value throws ArrayIndexOutOfBoundsException from
		// the array access. Each call builds a new Chapter around the same static rows. That is
		// why callers such as the two adapters and the tests can each create their own Scripture
		// cheaply.
		return new Chapter(CHAPTERS[index]);
	}

	/** One chapter. Line indexes are zero-based. */
	public static class Chapter {

		/**
		 * rows[0] has one element, the title. rows[1] to rows[size()] have four columns in the
		 * order Sanskrit, English, Kannada, transliteration.
		 */
		private final String[][] rows;

		/**
		 * Package-private, so Chapter objects are only built inside core, in practice through
		 * getChapter. It keeps the reference it is given rather than a copy.
		 */
		Chapter(final String[][] rows) {
			this.rows = rows;
		}

		/** The number of examples in this chapter. */
		int size() {
			// The title row is not an example, so it is subtracted. For example, Greetings has
			// four rows, giving 3 examples, and Introductions has three rows, giving 2.
			return rows.length - 1;
		}

		public String getTitle() {
			return rows[0][0];
		}

		public String getSanskritLine(final int index) {
			// Example index i lives in row i + 1. For example, index 0 of chapter 0 reads
			// rows[1][0], the first Sanskrit sentence. An index equal to size() reads past the
			// last row and throws ArrayIndexOutOfBoundsException.
			return rows[index + 1][0];
		}

		public String getEnglishLine(final int index) {
			// Column 1 of the same row that getSanskritLine reads.
			return rows[index + 1][1];
		}

		public String getKannadaLine(final int index) {
			// Column 2 of that row.
			return rows[index + 1][2];
		}

		public String getTransliterationLine(final int index) {
			// Column 3 of that row.
			return rows[index + 1][3];
		}
	}
}
