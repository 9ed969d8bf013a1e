/*
 * Shows a fixed legal disclaimer in the language saved for the user and lets the user close the
 * screen. All the work happens in onCreate. It inflates activity_disclaimer, locks small and
 * normal screens to portrait, and hides the search, title, web and navigation views the layout
 * carries. It then reads a language code from a new Session and writes the matching hard-coded
 * text into the text_disclaimer view, where codes are matched exactly and any unlisted code gets
 * English text. The three click listeners each call finish(), and the LangageManager is opened and
 * closed within the same onCreate call.
 */
package com.welmedor;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmedor.model.LangageManager;
import com.welmedor.model.Session;

/**
 * An activity with no menu, no result and no saved state of its own. The text it shows is chosen
 * once per onCreate, so a change of the stored language code is reflected only the next time
 * onCreate runs. It assigns searchButton without declaring it, so by Java's name lookup that field
 * comes from BaseActivity, and this class writes into state it shares with its superclass.
 */
public class DisclaimerActivity extends BaseActivity {

    /** Session **/
    private Session session;

    /**
     * Back control from the layout, package-private so other classes in com.welmedor can reach it.
     * It gets a close listener before onCreate makes it INVISIBLE, so the listener takes effect
     * only if the view is made visible again.
     */
    Button returnButton;

    /**
     * Web view from the layout. This class only hides it and never loads anything into it; the
     * disclaimer goes into a plain TextView instead.
     */
    WebView webView;

    /**
     * Large title text view. Like the return button, it receives a close listener and is then made
     * INVISIBLE.
     */
    TextView titleView;

    /**
     * Builds the whole screen in one pass, and the order of steps matters. The layout must be set
     * before any lookup, views must be found before their visibility changes, and the language
     * code must be read before the text is chosen. Nothing is read from savedInstanceState here,
     * so a recreated instance repeats the same steps and shows the same text for the same stored
     * code.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires an activity's onCreate to call through to the superclass; if the call
        // is skipped, the framework throws when the activity starts. Calling it first also lets
        // BaseActivity finish its own setup before this screen touches any view.
        super.onCreate(savedInstanceState);
        // Must run before every findViewById below. Without the inflated layout, each lookup
        // returns null and the first setVisibility call throws a NullPointerException. The call
        // goes through super to BaseActivity's version; this class does not override
        // setContentView, so an unqualified call would reach the same method.
        super.setContentView(R.layout.activity_disclaimer);

        // Force le mode portrait sur les petits et moyens écrans
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_SMALL
                || (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_NORMAL){

            // Reached only for the small and normal size classes. Masking with
            // SCREENLAYOUT_SIZE_MASK keeps just the size bits and drops the long-screen and
            // layout-direction flags packed into the same int. A normal long screen (0x22) masks
            // to 0x02 and is locked, while a large long screen (0x23) masks to 0x03 and can still
            // rotate. If the device is in landscape at this moment, the system may restart the
            // activity in portrait, which runs onCreate again from the top.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The search field is looked up only to be hidden, so it stays a local. The cast assumes
        // the searchGeneral view in this layout is an EditText and would throw ClassCastException
        // if it were some other view type.
        EditText searchField=(EditText) super.findViewById(R.id.searchGeneral);
        // GONE rather than INVISIBLE, so the field and the search button take no room in the layout.
        searchField.setVisibility(View.GONE);
        // This writes the inherited searchButton field, pointing it at this layout's
        // btsearchgeneral button. Any BaseActivity code that later reads the field will act on
        // this hidden button rather than on a view from another screen.
        searchButton = (Button) super.findViewById(R.id.btsearchgeneral);
        // The button is also hidden with GONE, for the same layout reason as the field above, and
        // no click listener is attached to it in this class.
        searchButton.setVisibility(View.GONE);

        // Looked up so that a tap on it can end the screen. The listener is attached first, and
        // the view is made INVISIBLE a few statements further on.
        returnButton = (Button) super.findViewById(R.id.retourbtn);

        // Each view gets its own anonymous listener, so the views stay independent; this listener
        // and the title's listener do the same thing.
        returnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside the anonymous class a bare this would mean the listener, so the outer
                // activity is named explicitly. finish() closes only this activity, and the system
                // then shows whatever is below it in the task.
                DisclaimerActivity.this.finish();
            }
        });

        // Fetched through super like the other lookups; the cast requires textGrandTitre to be a
        // TextView in activity_disclaimer.
        titleView = (TextView) super.findViewById(R.id.textGrandTitre);
        // Making the title clickable gives a second way back, which acts exactly like the return
        // button.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same call as the return button's listener: it ends only this activity and sets
                // no result.
                DisclaimerActivity.this.finish();
            }
        });
        // INVISIBLE, unlike the GONE used for the search controls, keeps the button's space in the
        // layout so neighbouring views do not shift. An invisible view receives no touches, so its
        // listener acts only once the view is visible again.
        returnButton.setVisibility(View.INVISIBLE);
        // The title gets the same treatment: it keeps its place in the layout but is not drawn,
        // and its listener waits on the same condition.
        titleView.setVisibility(View.INVISIBLE);


        // Kept in a field like the other views, and the cast requires the web id to name a WebView
        // in activity_disclaimer.
        webView = (WebView) super.findViewById(R.id.web);
        // GONE removes the web view from layout entirely, so it takes no space next to the
        // disclaimer text that fills the screen instead.
        webView.setVisibility(View.GONE);

        //titre de la page
        LinearLayout titleLayout=(LinearLayout) super.findViewById(R.id.layout_titre);
        // The title bar container is removed from layout, freeing its height for the disclaimer.
        // It is hidden independently of the title view, which was already made INVISIBLE above.
        titleLayout.setVisibility(View.GONE);
        //barre recherche general app
        LinearLayout recherche=(LinearLayout) super.findViewById(R.id.zoneRecherche);
        // The search bar container is removed too, so none of the search controls this class looks
        // up stays visible on this screen.
        recherche.setVisibility(View.GONE);


        // Built on the application context rather than the activity, so whatever the manager keeps
        // refers to the application and not to this screen.
        LangageManager langageManager = new LangageManager(
                getApplicationContext());
        // open() is paired with the close() at the very end of onCreate. Any code added that reads
        // through the manager has to sit between the two calls.
        langageManager.open();
        // A fresh Session on the application context supplies the stored language code.
        // getlangue() must return a non-null string here, because the equals tests below are
        // called on the returned value itself.
        String selectedlanguage = new Session(
                getApplicationContext()).getlangue();
        // The one view that receives content on this screen; exactly one setText call below runs,
        // chosen by the language code. This lookup has no super prefix, but with no override in
        // this class it resolves to the same inherited method as the calls above.
        TextView tvdisclaimer=(TextView) findViewById(R.id.text_disclaimer);
        // Logs the raw code at debug level under the tag "LAngue" before branching, so logcat
        // shows which value picked the text. An unexpected value here explains why the English
        // fallback appears.
        Log.d("LAngue",selectedlanguage);
        // Codes are compared one after another with case-sensitive equals on the whole string.
        // "FR" matches here, but "fr", or "FR" with a trailing space, matches none of the thirteen
        // codes and falls through to the English else. Each code appears only once, so at most one
        // branch can match, and the order only changes how many comparisons run. "GB" matches on
        // the second test, while "SP" needs all thirteen.
        if(selectedlanguage.equals("FR"))
        {
            // French text for "FR". Paragraphs are separated by a doubled newline, which the
            // TextView shows as a blank line. The pieces joined with + are all literals, so the
            // compiler folds them into one constant string and nothing is concatenated at run
            // time.
            tvdisclaimer.setText("L’application de FRAM constitue un service d’information en ligne offert par ACME FILTERWORKS INC. Son utilisation est sujette à l’acceptation des termes et conditions établis par la suite.\n" +
                    "\n" +
                    "Le matériel publié sur l’application FRAM, se composant de données, textes, communications, caractéristiques, graphiques et conceptions internes, informations sur l’entreprise et les compagnies du Groupe ACME et photographies, est la propriété de ACME FILTERWORKS INC. Il est totalement interdit de reproduire, modifier, copier, transférer ou télécharger et d’utiliser de quelque manière que ce soit toute information publiée à travers l’application sans le consentement par écrit de ACME FILTERWORKS INC., sans préjudice de la possibilité des utilisateurs de sauvegarder ladite information sur leurs dispositifs digitaux ou d’imprimer des extraits des pages ou des captures d’écran pour une utilisation personnelle et professionnelle. \n" +
                    "\n" +
                    "Il est strictement interdit de reproduire (totalement ou partiellement), de transmettre (par moyens électroniques ou autres), de modifier ou d’utiliser à des fins publiques ou commerciaux tout matériel publié par l’application FRAM sans l’autorisation par écrit de ACME FILTERWORKS INC.\n" +
                    "\n" +
                    "Les logos et marques déposées et toute autre propriété intellectuelle ou autre droit présents sur l’application FRAM sont la propriété de ACME FILTERWORKS INC. et/ou propriété des compagnies du groupe ACME. Les éléments précités ne peuvent en aucun cas être utilisés dans d’autres moyens de communication au dans d’autres médias digitaux sans le consentement exprès de ACME FILTERWORKS INC. ou des compagnies du groupe ACME en possession des marques déposées, des logos ou de tout autre droit de propriété intellectuelle.\n" +
                    "\n" +
                    "Des liens depuis d’autres médias digitaux sont autorisés, pourvu qu’il soit spécifié que ces liens amènent à l’application FRAM sur l’App store d’Apple ou de Google.\n" +
                    "\n" +
                    "L’application FRAM permet à l’utilisateur d’accéder à une grande quantité d’informations concernant ses initiatives, adressées au public professionnel. L’information de l’application FRAM est fournie de bonne foi et vise à offrir des renseignements précis et actualisés. ACME FILTERWORKS INC. prendra toutes les mesures raisonnables afin de garantir que l’information contenue sur son application est correcte, complète dans les limites légales et mise à jour. Cependant, on ne peut en aucun cas exclure les erreurs involontaires et les omissions. ACME FILTERWORKS INC. n’assume en aucun cas la responsabilité vis-à-vis de l’information contenue sur l’application FRAM. Si des erreurs sont signalées, elles seront promptement corrigées.\n" +
                    "\n" +
                    "En tout cas, l’information publiée sur l’application FRAM ne constitue pas une évaluation professionnelle ou juridique (si un conseil spécifique s’avère nécessaire il sera obligatoire de consulter des professionnels dûment qualifiés).\n" +
                    "ACME FILTERWORKS INC. n’assume en aucun cas la responsabilité vis-à-vis du contenu de l’information qui peut être retrouvée sur l’application, particulièrement si l’information et les nouvelles sont exclusivement de nature générale, ne sont pas forcément compréhensibles, complètes, précises, actuelles ou à l’origine de liens externes avec médias digitaux sur lesquels ACME FILTERWORKS INC. n’a aucun contrôle. ACME FILTERWORKS INC. n’assume en aucun cas la responsabilité vis-à-vis de l’utilisation de tierces parties du contenu de l’application, ou de toute contamination, perte ou dégât issus de l’accès, interconnexion, téléchargement de matériel et de programmes informatiques depuis cette application.\n" +
                    "\n" +
                    "ACME FILTERWORKS INC. mettra en œuvre ses meilleurs efforts afin de réduire les dysfonctionnements techniques au minimum. Une partie des données ou de l’information de cette application peut cependant être saisie ou structurée dans des fichiers ou formats qui ne sont pas exempts d’erreurs. ACME FILTERWORKS INC. ne peut pas donc garantir que le service ne subira pas des interruptions, des problèmes techniques ou qu’il ne sera autrement affecté par de tels problèmes. ACME FILTERWORKS INC. n’assume en aucun cas la responsabilité vis-à-vis de tout problème, perte ou dégât quelconque issu de l’utilisation de cette application ou de tout média digital externe y relié. \n" +
                    "\n" +
                    "L’utilisation de l’application FRAM est sujette au droit français, qui régira de façon exclusive l’interprétation, l’application et les effets des termes et conditions d’utilisation précités. Tout litige ou différend découlant ou en relation avec l’application FRAM et son utilisation, sera soumis à la compétence exclusive des tribunaux de Paris.");
        }
        else if(selectedlanguage.equals("GB"))
        {
            // English text for "GB". Some paragraphs here are joined by a single newline, so they
            // appear without a blank line between them. Any change to the English wording has to
            // be made both in this branch and in the else fallback, which carries its own English
            // text.
            tvdisclaimer.setText("The FRAM App is an online information service provided by ACME FILTERWORKS INC. " +
                    "Its use is subordinate to acceptance of the terms and conditions set forth hereunder.\n" +
                    "\n" +
                    "The material published on the FRAM App, made up of data, text, communications, features, graphs " +
                    "and internally produced designs, information on the company and the ACME Group companies and " +
                    "photographs, is the property of ACME FILTERWORKS INC.. All that is published on the App cannot " +
                    "be reproduced, amended, copied, transferred or downloaded nor much less used in any way without " +
                    "ACME FILTERWORKS INC.’s prior written consent, without prejudice to the possibility for users " +
                    "to store it on their digital devices or to print extracts of pages and or screenshots of this App " +
                    "for personal and professional use.\n" +
                    "\n" +
                    "You may not reproduce (in whole or in part), transmit (by electronic means or otherwise), modify " +
                    "or use for any public or commercial purpose the material published on the FRAM App without the " +
                    "prior written consent of ACME FILTERWORKS INC..\n" +
                    "The logos and trademarks and any other intellectual property or other right present on the FRAM App " +
                    "are owned by ACME FILTERWORKS INC. and/or the ACME Group companies. They cannot be used on other " +
                    "means of communication or on any other digital media, without the prior written consent of " +
                    "ACME FILTERWORKS INC. or of the ACME Group companies owning the trademarks,logos or other " +
                    "intellectual property rights.\n" +
                    "Links are permitted from other digital media, provided that it is specified that they are links " +
                    "towards the FRAM App on App & Android store.\n" +
                    "\n" +
                    "The FRAM App allows the user wide access to information concerning its initiatives, addressed to " +
                    "a professional public. The FRAMApp information is provided in good faith and aims to provide updated " +
                    "and accurate information. ACME FILTERWORKS INC. shall make all reasonable endeavors to guarantee " +
                    "that the information contained on its App is correct, complete within legal limits and updated. " +
                    "However, involuntary errors and omissions cannot be excluded. In no event ACME FILTERWORKS INC. " +
                    "accepts any liability with regards to the information contained in the FRAM App. If errors should " +
                    "be reported, it shall promptly ensure their correction.\n" +
                    "\n" +
                    "In any case, the information published on the FRAMApp does not constitute a professional or legal " +
                    "assessment (for specific advice it is necessary to apply to duly qualified professionals).\n" +
                    "ACME FILTERWORKS INC. does not assume any responsibility with regard to the contents of the " +
                    "information contained in the App, especially if information and news are of an exclusively general " +
                    "nature, are not necessarily comprehensive, complete, accurate, updated or arising from links with " +
                    "external digital media over which ACME FILTERWORKS INC.’s services have no control. ACME FILTERWORKS " +
                    "INC. does not assume any responsibility with regard to use by third parties of the contents of " +
                    "the App, or for any contamination, loss or damageof any kind arising from access, interconnection, " +
                    "download of material and computer programs from this App.\n" +
                    "\n" +
                    "ACME FILTERWORKS INC. shall make its best efforts for reducing technical malfunctions to a minimum. " +
                    "Part of the data or information present on the App could however have been entered or structured " +
                    "in archives or formats that are not error-free. ACME FILTERWORKS INC. cannot therefore guarantee " +
                    "that the service shall not suffer interruptions, technical issues or be otherwise affected by such " +
                    "problems. ACME FILTERWORKS INC. does not assume any liability for any problems, loss or damage of " +
                    "any kind arising from use of the App or of any external digital media linked to it.\n" +
                    "Use of the FRAM App shall be subject to French law, which shall exclusively govern the interpretation, " +
                    "application, and effect of all the terms and conditions of use set out above. The courts of Paris " +
                    "shall have exclusive jurisdiction over all claims or disputes arising out of or in connection with " +
                    "the FRAM App and its use.");

        }
        else if(selectedlanguage.equals("IT"))
        {
            // Italian text for "IT". Like every branch, setText replaces rather than appends to
            // whatever the TextView held from the layout. Since one branch or the else always
            // runs, the layout's own text for this view is never what the user ends up seeing.
            tvdisclaimer.setText("L’app FRAM è un servizio di informazioni on-line fornito da ACME FILTERWORKS INC.. Il suo utilizzo è subordinato all’accettazione dei termini e delle condizioni, qui di seguito stabilite.\n" +
                    "\n" +
                    "Il materiale pubblicato nella app FRAM, costituito da dati, testi, comunicazioni, funzionalità, " +
                    "grafici e disegni di produzione interna, informazioni sulla Società e le Società del Gruppo Acme " +
                    "e da riproduzioni fotografiche, è di proprietà di ACME FILTERWORKS INC.. Tutto quanto pubblicato" +
                    " nella app non può essereriprodotto, modificato, copiato, trasferito o scaricato né tanto meno " +
                    "utilizzato in alcun modo senza il preventivo consenso scritto di ACME FILTERWORKS INC., fatta " +
                    "salva la possibilità per gli utilizzatori  di immagazzinarlo nel proprio dispositivo digitale o" +
                    " di stampare estratti delle pagine e o degli screenshots di questaapp per utilizzo personale e " +
                    "professionale.\n" +
                    "\n" +
                    "I loghi e marchi e qualunque altra proprietà intellettuale o altro diritto presenti nella app " +
                    "FRAM sono di proprietà di ACME FILTERWORKS INC. e/o società del Gruppo. Essi non possono essere" +
                    " utilizzati su altri mezzi di comunicazione o su qualsiasi altro mediadigitalesenza il consenso " +
                    "scritto e preventivo di ACME FILTERWORKS INC. o delle società del Gruppo titolari dei marchi," +
                    " dei loghi e di altri diritti di proprietà intellettuale.\n" +
                    "Sono consentiti links da altri media digitali purchè venga specificato che si tratti di link " +
                    "verso la app FRAM, presente su App e Google Play store.\n" +
                    "\n" +
                    "L’app FRAMcom consente all’utente un ampio accesso all’informazione relativa alle sue iniziative, destinata ad un pubblico professionale. Le informazioni della app FRAM sono fornite in buona fede e l’obiettivo è quello di fornire un’informazione aggiornata e precisa. ACME FILTERWORKS INC. farà ogni ragionevole sforzo al fine di garantire che le informazioni contenute nella sua app siano corrette, complete nei limiti legali di legge ed aggiornate. Tuttavia, non si possono escludere errori od omissioni involontarie nella app FRAM. Qualora dovessero essere segnalati errori, si provvederà celermente a correggerli.\n" +
                    "\n" +
                    "In ogni caso le informazioni pubblicate nella app FRAMnon costituiscono una valutazione di tipo professionale o legale (per consulenze specifiche è necessario rivolgersi a professionisti debitamente qualificati).\n" +
                    "ACME FILTERWORKS INC. non si assume alcuna responsabilità per quanto riguarda il contenuto delle informazioni pubblicate nellaapp, in particolare laddove le informazioni e le notizie siano di carattere esclusivamente generale, non necessariamente esaurienti, complete, precise, aggiornate o derivino da collegamenti con media digitali esterni sui quali i servizi di ACME FILTERWORKS INC. non hanno alcun controllo. ACME FILTERWORKS INC. non assume responsabilità alcuna sia in relazione all’uso da parte di terzi di quanto contenuto nella app, sia per le eventuali infezioni, perdite o danni derivanti dall’accesso, dall’interconnessione, dallo scarico di materiale e di eventuali programmi informatici da questa app.\n" +
                    "\n" +
                    "ACME FILTERWORKS INC. effettuerà il massimo sforzo per ridurre al minimo le disfunzioni imputabili a problemi tecnici. Parte dei dati o delle informazioni presenti nella app potrebbero tuttavia essere stata inseriti o strutturati in archivi o formati non esenti da errori. ACME FILTERWORKS INC. non può pertanto garantire che il servizio non subisca interruzioni, problemi tecnici o che non sia in altro modo affetto da tali problemi. ACME FILTERWORKS INC. non si assume alcuna responsabilità per eventuali problemi derivanti dall’utilizzazione della app o di eventuali media digitali ad esso collegati.\n" +
                    "L’utilizzo dell’app FRAM è soggetto alla legge francese, che disciplina esclusivamente l’interpretazione, l’applicazione e l’effetto di tutti i termini e le condizioni d’uso sopra indicati. I tribunali di Parigi avranno giurisdizione esclusiva su tutte le pretese o controversie derivanti da o in connessione con l’App FRAM ed il suo utilizzo.");
        }
        else if(selectedlanguage.equals("DE"))
        {
            // German text for "DE". Its last literal ends with a newline, which adds an empty line
            // at the bottom of the view; the French and English texts end without one.
            tvdisclaimer.setText("Die FRAMA pp ist ein von ACME FILTERWORKS INC. angebotener Online-Informationsservice. " +
                    "Die Verwendung unterliegt der Zustimmung zu den unten genannten allgemeinen Geschäftsbedingungen.\n" +
                    "\n" +
                    "Das auf der FRAM App veröffentlichte Material aus Daten, Text, Kommunikationen, Funktionen," +
                    " Graphiken und intern hergestellten Designs, Informationen zur Firma und Firmen der ACME Gruppe " +
                    "sowie Fotografien, sind Eigentum der ACME FILTERWORKS INC.. Nichts, was auf der App veröffentlicht" +
                    " wird, darf vervielfältigt, geändert, kopiert, veröffentlicht, versendet, übertragen, heruntergeladen " +
                    "oder in sonstiger Form genutzt werden ohne die vorherige schriftliche Zustimmung von ACME " +
                    "FILTERWORKS INC., unbeschadet der Möglichkeit, dass Benutzer diese auf digitalen Geräten speichern " +
                    "oder Auszüge aus Seiten und oder Screenshots dieser App für persönliche und berufliche Verwendung " +
                    "drucken. \n" +
                    "\n" +
                    "Das (vollständige oder teilweise) Reproduzieren, Übermitteln (elektronisch oder mit anderen Mitteln)," +
                    " Modifizieren, Verknüpfen oder Benutzen des auf der FRAM App veröffentlichten Materials für öffentliche" +
                    " oder kommerzielle Zwecke ist ohne vorherige schriftliche Zustimmung der ACME FILTERWORKS INC. untersagt.\n" +
                    "\n" +
                    "Die Logos und eingetragenen Marken sowie jedes andere geistige Eigentum oder andere vorhandene Rechte " +
                    "auf der FRAM App sind Eigentum der ACME FILTERWORKS INC. und/oder den Firmen der ACME Gruppe. " +
                    "Sie dürfen nicht über andere Kommunikationsmittel oder andere digitale Medien verwendet werden ohne " +
                    "die vorherige schriftliche Zustimmung der ACME FILTERWORKS INC. oder Firmen der ACME Gruppe, denen " +
                    "die Rechte an eingetragenen Marken, Logos oder anderem geistigen Eigentum gehören.\n" +
                    "Links von anderen digitalen Medien sind zugelassen, vorausgesetzt, es handelt sich um Links zur FRAM App auf App & Android Store.\n" +
                    "\n" +
                    "Die FRAM App ermöglicht dem Benutzer weitreichenden Zugang zu Informationen bezüglich Aktionen, welche " +
                    "sich an eine Fachöffentlichkeit richten. Die Informationen auf der FRAM App werden nach bestem Wissen " +
                    "und Gewissen zur Verfügung gestellt und sollen aktuelle und akkurate Informationen liefern. " +
                    "ACME FILTERWORKS INC. unternimmt sämtliche angemessenen Bemühungen, um zu garantieren, dass die " +
                    "Informationen auf dieser App korrekt, und innerhalb der legalen Grenzen vollständig und aktuell sind." +
                    " Unbeabsichtigte Fehler und Weglassungen können jedoch nicht ausgeschlossen werden. In keinem Fall " +
                    "übernimmt ACME FILTERWORKS INC. jegliche Haftung hinsichtlich der auf der FRAM App enthaltenen " +
                    "Informationen. Wenn Fehler gemeldet werden, muss die Korrektur schnellstmöglich sichergestellt werden.\n" +
                    "In jedem Fall stellen die auf der FRAM App veröffentlichten Informationen keine professionelle oder " +
                    "rechtliche Bewertung dar (für spezifische Beratung muss man sich an ordnungsgemäß geschultes " +
                    "Fachpersonal wenden).\n" +
                    "ACME FILTERWORKS INC. übernimmt keinerlei Haftung für die Informationsinhalte auf der App, vor allem, " +
                    "wenn die Informationen und Neuigkeiten ausschließlich allgemeiner Natur sind, und nicht unbedingt " +
                    "verständlich, komplett, akkurat, aktuell sind oder aus Links mit externen digitalen Medien entstanden" +
                    " sind, über die die Dienstleistungen von ACME FILTERWORKS INC. keine Kontrolle haben. " +
                    "ACME FILTERWORKS INC. übernimmt keine Haftung bezüglich der Verwendung der Inhalte der App durch" +
                    " dritte Parteien, oder für jede Kontamination, Verlust oder Schaden, die aus Zugang, Verbindung, Download " +
                    "von Materialien und Computerprogrammen aus dieser App entstehen.\n" +
                    "\n" +
                    "ACME FILTERWORKS INC. unternimmt die größten Bemühungen, um technische Fehlfunktionen auf ein Minimum " +
                    "zu reduzieren. Teile der Daten oder Informationen auf der App könnten jedoch in Archiven oder Formaten, " +
                    "die nicht fehlerfrei sind, eingegeben oder aufgebaut worden sein. ACME FILTERWORKS INC. kann daher " +
                    "keine Haftung übernehmen, dass der Service keinen Unterbrechungen, technischen Problemen unterliegt oder" +
                    " durch solche Probleme anderweitig beeinflusst wird. ACME FILTERWORKS INC. übernimmt keine Haftung für " +
                    "Probleme, Verlust oder Schaden, die aus Verwendung der App oder damit verbundenen externen digitalen" +
                    " Medien entstehen. \n" +
                    "Die Verwendung der FRAM App unterliegt dem französischen Recht, welches allein die Interpretation," +
                    " Anwendbarkeit und Folgen aller allgemeinen Geschäftsbedingungen der oben genannten Verwendungen " +
                    "übernimmt. Gerichtsstand für alle etwaigen Ansprüche oder Streitigkeiten aus der FRAM App oder aus " +
                    "der Verbindung mit der FRAM App und deren Verwendung ist ausschließlich Paris.\n");
        }
        else if(selectedlanguage.equals("CR"))
        {
            // Croatian text for "CR". It is written as a few long literals, one per paragraph,
            // instead of short wrapped pieces. Both forms compile to the same kind of single
            // constant string, so the choice affects only how edits are made.
            tvdisclaimer.setText("Aplikacija FRAM predstavlja online uslugu informiranja, a proizvod je tvrtke ACME FILTERWORKS INC. Za korištenje aplikacije moraju se prihvatiti niže navedeni uvjeti.\n" +
                    "\n" +
                    "Materijal koji je objavljen u aplikaciji FRAM, a koji se sastoji od podataka, tekstova, obavijesti, karakteristika, grafova i nacrta proizvedenih unutar tvrtke, informacija o tvrtki i tvrtkama grupacije ACME te fotografija, vlasništvo je tvrtke ACME FILTERWORKS INC.. Nijedan sadržaj koji je objavljen u aplikaciji ne smije se umnožavati, mijenjati, kopirati, prenositi ili preuzimati niti koristiti na bilo koji način bez prethodnog pisanog odobrenja od strane tvrtke ACME FILTERWORKS INC., ne dovodeći u pitanje mogućnost pruženu korisnicima da spomenuti sadržaj pohrane na svoje digitalne uređaje ili ispišu dijelove stranica i/ili snimke zaslona iz ove aplikacije za osobnu ili profesionalnu upotrebu. \n" +
                    "\n" +
                    "Sadržaj koji je objavljen u aplikaciji FRAM ne smijete umnožavati(u cijelosti ili djelomično), prenositi (elektroničkim putem ili drukčije), mijenjati ili koristiti u bilo koje javne ili komercijalne svrhe bez prethodnog pisanog odobrenja od strane tvrtke ACME FILTERWORKS INC..\n" +
                    "\n" +
                    "Logotipi, zaštitni znakovi i ostalo intelektualno vlasništvo ili prava koji se nalaze u aplikaciji FRAM vlasništvo su tvrtke ACME FILTERWORKS INC. i/ili tvrtki grupacije ACME. Spomenuto vlasništvo i prava ne smiju se koristiti u drugim sredstvima komunikacije ili u bilo kojim drugim digitalnim medijima bez prethodnog pisanog odobrenja od strane tvrtke ACME FILTERWORKS INC. ili tvrtki grupacije ACME, koje su vlasnici zaštitnih znakova, logotipa i drugih prava intelektualnog vlasništva.\n" +
                    "\n" +
                    "Poveznice s drugih digitalnih medija dopuštene su pod uvjetom da je naznačeno da se radi o poveznicama prema aplikaciji FRAM u App & Android trgovini.\n" +
                    "\n" +
                    "Aplikacija FRAM omogućuje korisniku pristup velikom broju informacija koje se odnose na inicijative upućene profesionalnoj javnosti. Informacije sadržane u aplikaciji FRAM objavljene su u dobroj vjeri te se nastoji da one budu točne i ažurirane. Tvrtka ACME FILTERWORKS INC. poduzet će sve razumne mjere kako bi zajamčila da su informacije sadržane u ovoj aplikaciji točne, potpune, zakonite i ažurirane. Ali treba uzeti u obzir da može doći do nenamjernih pogreški i propusta. Tvrtka ACME FILTERWORKS INC. ni u kojem slučaju ne preuzima odgovornost za informacije sadržane u aplikaciji FRAM. Ako se pogreške prijave, odmah će se poraditi na tome da se uklone.\n" +
                    "U svakom slučaju, informacije objavljene u aplikaciji FRAM ne mogu se smatrati profesionalnom ili pravnom procjenom (za specifične savjete morate se obratiti propisno osposobljenim stručnjacima).\n" +
                    "\n" +
                    "Tvrtka ACME FILTERWORKS INC. ne preuzima nikakvu odgovornost vezano za sadržaj informacija koje su navedene u aplikaciji, osobito ako su informacije ili vijesti isključivo opće naravi, ako nisu nužno sveobuhvatne, potpune, točne, ažurirane ili ako proizlaze iz nekog vanjskog digitalnog medija nad kojim službe tvrtke ACME FILTERWORKS INC. nemaju nadzor. Tvrtka ACME FILTERWORKS INC. ne preuzima nikakvu odgovornost vezano za korištenje sadržaja aplikacije od strane trećih osoba ili za bilo kakvu zarazu virusom, gubitak ili oštećenje koje bi moglo proizaći iz pristupanja, povezivanja ili preuzimanja materijala ili kompjutorskih programa s ove aplikacije.\n" +
                    "\n" +
                    "Tvrtka ACME FILTERWORKS INC. poduzet će sve potrebne mjere kako bi se tehnički kvarovi sveli na najmanju moguću mjeru. Postoji mogućnost da su neki podaci ili informacije koji su sadržani u aplikaciji uneseni ili strukturirani u arhivima ili formatima koji sadržavaju pogrešku. Tvrtka ACME FILTERWORKS INC. stoga ne može jamčiti da za vrijeme korištenja usluge neće doći do prekida, tehničkih poteškoća ili sličnih problema. Tvrtka ACME FILTERWORKS INC. ne preuzima nikakvu odgovornost za bilo kakav problem, gubitak ili oštećenje koji bi mogli proizaći iz korištenja aplikacije ili bilo kojeg vanjskog digitalnog medija koji je s njom povezan. \n" +
                    "Korištenje aplikacije FRAM podliježe francuskom zakonu koji isključivo regulira tumačenje, primjenu i učinak svih gore navedenih uvjeta korištenja. Sudovi grada Pariza imaju isključivu nadležnost vezano za sva potraživanja ili sporove koji bi mogli proizaći iz ili biti povezani s aplikacijom FRAM i njezinim korištenjem.\n");
        }
        else if(selectedlanguage.equals("GR"))
        {
            // Greek text for "GR". Java string literals are UTF-16, so Greek, Cyrillic and
            // accented Latin letters need no escaping, provided the source file is compiled with
            // the encoding it was saved in, such as UTF-8.
            tvdisclaimer.setText("Η εφαρμογή FRAMείναι μια ηλεκτρονική υπηρεσία πληροφοριών που παρέχεται από την" +
                    " ACME FILTERWORKS INC. Η χρήση της υπόκειται στην αποδοχή των όρων και προϋποθέσεων που" +
                    " ορίζονται παρακάτω.\n" +
                    "\n" +
                    "Το υλικό που δημοσιεύεται στην εφαρμογή FRAM, που αποτελείται από στοιχεία, κείμενο, επικοινωνίες, χαρακτηριστικά, γραφήματα και εσωτερικά σχέδια, πληροφορίες και φωτογραφίες για την ίδια την εταιρεία καθώς και για τις εταιρείες του Ομίλου ACME, είναι ιδιοκτησία της ACME FILTERWORKS INC . Όλα όσα δημοσιεύονται στην εφαρμογή δεν μπορούν να αναπαραχθούν, να τροποποιηθούν, να αντιγραφούν, να μεταφερθούν ή να μεταφορτωθούν ή να χρησιμοποιηθούν με οποιονδήποτε τρόπο χωρίς προηγούμενη γραπτή συγκατάθεση της ACME FILTERWORKS INC, με την επιφύλαξη της δυνατότητας των χρηστών να την αποθηκεύσουν στις ψηφιακές συσκευές τους ή να εκτυπώσουν αποσπάσματα σελίδων ή στιγμιότυπα οθόνης αυτής της εφαρμογής για προσωπική και επαγγελματική χρήση. \n" +
                    "\n" +
                    "Δεν επιτρέπεται η αναπαραγωγή (εν όλω ή εν μέρει), η διαβίβαση (με ηλεκτρονικά μέσα ή με άλλο τρόπο), για οποιοδήποτε δημόσιο ή εμπορικό σκοπό, του υλικού που δημοσιεύεται στην εφαρμογή FRAM χωρίς την προηγούμενη γραπτή συγκατάθεση της ACME FILTERWORKS INC ..\n" +
                    "\n" +
                    "Τα λογότυπα και τα εμπορικά σήματα, καθώς και οποιαδήποτε άλλη πνευματική ιδιοκτησία ή άλλο δικαίωμα που υπάρχει στην εφαρμογή FRAM είναι ιδιοκτησία της ACME FILTERWORKS INC. ή/και των εταιρειών του Ομίλου ACME. Δεν μπορούν να χρησιμοποιηθούν με άλλα μέσα επικοινωνίας ή με άλλα ψηφιακά μέσα, χωρίς την προηγούμενη γραπτή συγκατάθεση της ACME FILTERWORKS INC. ή των εταιρειών του ομίλου ACME που έχουν στην κατοχή τους τα εμπορικά σήματα, τα λογότυπα ή άλλα δικαιώματα πνευματικής ιδιοκτησίας.\n" +
                    "Οι σύνδεσμοι επιτρέπονται από άλλα ψηφιακά μέσα, υπό την προϋπόθεση ότι αναφέρονται ως σύνδεσμοι προς την εφαρμογή FRAM στο Apple store & Android store.\n" +
                    "\n" +
                    "Η εφαρμογή FRAM επιτρέπει στον χρήστη ευρεία πρόσβαση σε πληροφορίες σχετικά με τις πρωτοβουλίες που απευθύνονται σε επαγγελματίες. Οι πληροφορίες της εφαρμογής FRAM παρέχονται με καλή πίστη και αποσκοπούν στην παροχή ενημερωμένων πληροφοριών ακριβείας. Η ACME FILTERWORKS INC. θα καταβάλει κάθε δυνατή προσπάθεια για να διασφαλίσει ότι οι πληροφορίες που περιέχονται στην εφαρμογή της είναι σωστές, ολοκληρωμένες εντός των νόμιμων ορίων και ενημερωμένες. Ωστόσο, δεν μπορούν να αποκλειστούν ακούσια λάθη και παραλείψεις. Σε καμία περίπτωση η ACME FILTERWORKS INC. δεν αποδέχεται καμία ευθύνη όσον αφορά τις πληροφορίες που περιέχονται στην εφαρμογή FRAM. Εάν αναφερθούν σφάλματα, θα εξασφαλιστεί αμέσως η διόρθωσή τους.\n" +
                    "\n" +
                    "Σε κάθε περίπτωση, οι πληροφορίες που δημοσιεύονται στο FRAM App δεν αποτελούν επαγγελματική ή νομική αξιολόγηση (για ειδικές συμβουλές είναι απαραίτητο να απευθυνθείτε σε κατάλληλα καταρτισμένους επαγγελματίες).\n" +
                    "\n" +
                    "Η ACME FILTERWORKS INC δεν αναλαμβάνει καμία ευθύνη όσον αφορά το περιεχόμενο των πληροφοριών που περιέχονται στην εφαρμογή, ειδικά εάν οι πληροφορίες και οι ειδήσεις είναι αποκλειστικά γενικού χαρακτήρα, δεν είναι αναγκαστικά κατανοητές, πλήρεις, ακριβείς, ενημερωμένες ή προκύπτουν από συνδέσμους με εξωτερικά ψηφιακά μέσα στα οποία οι υπηρεσίες της ACME FILTERWORKS INC δεν έχουν κανένα έλεγχο. Η ACME FILTERWORKS INC. δεν αναλαμβάνει καμία ευθύνη όσον αφορά τη χρήση του περιεχομένου της εφαρμογής από τρίτους ή για τυχόν μόλυνση, απώλεια ή βλάβη οποιουδήποτε είδους που θα προκύψει από την πρόσβαση, τη διασύνδεση, τη λήψη υλικού και προγραμμάτων υπολογιστή από αυτήν την εφαρμογή.\n" +
                    "\n" +
                    "Η ACME FILTERWORKS INC. θα καταβάλλει κάθε δυνατή προσπάθεια για να ελαχιστοποιήσει τις τεχνικές δυσλειτουργίες. Ωστόσο, μέρος των δεδομένων ή πληροφοριών που υπάρχουν στην εφαρμογή θα μπορούσε να έχει εισαχθεί ή να διαρθρωθεί σε αρχεία ή μορφές που δεν είναι χωρίς σφάλματα. Επομένως, η ACME FILTERWORKS INC. δεν μπορεί να εγγυηθεί ότι η υπηρεσία δεν θα υποστεί διακοπές, τεχνικά ζητήματα ή άλλως ότι δεν θα επηρεαστεί από τέτοια προβλήματα. Η ACME FILTERWORKS INC. δεν αναλαμβάνει καμία ευθύνη για τυχόν προβλήματα, απώλειες ή ζημιές οποιουδήποτε είδους που προκύπτουν από τη χρήση της εφαρμογής ή οποιουδήποτε εξωτερικού ψηφιακού μέσου που συνδέεται με αυτήν. \n" +
                    "\n" +
                    "Η χρήση της εφαρμογής FRAM υπόκειται στη γαλλική νομοθεσία, η οποία διέπει αποκλειστικά την ερμηνεία, την εφαρμογή και το αποτέλεσμα όλων των όρων και προϋποθέσεων χρήσης που αναφέρονται παραπάνω. Τα δικαστήρια του Παρισιού έχουν αποκλειστική δικαιοδοσία για όλες τις αξιώσεις ή διαφορές που προκύπτουν από ή συνδέονται με την εφαρμογή FRAM και τη χρήση της.\n");
        }
        else if(selectedlanguage.equals("HO"))
        {
            // Hungarian text for "HO". The code is matched exactly as written; any other spelling
            // of it reaches the English fallback instead.
            tvdisclaimer.setText("A FRAM App a ACME FILTERWORKS INC. által nyújtott online információs szolgáltatás. " +
                    "Használatának előfeltétele az alábbiakban lefektetett általános feltételek elfogadása.\n" +
                    "\n" +
                    "A FRAM Appon közzétett anyag, amelyet adatok, szövegek, kommunikációk, funkciók, grafikonok és " +
                    "belsőleg készített tervek, a vállalatra és a ACME Csoport vállalataira vonatkozó információk és " +
                    "fényképek alkotnak, a ACME FILTERWORKS INC. tulajdona. Minden, ami az Appon publikálva van, " +
                    "nem reprodukálható, módosítható, másolható, továbbítható vagy letölthető, sem többé-kevésbé nem " +
                    "használható fel semmilyen módon a ACME FILTERWORKS INC. előzetes írásos engedélye nélkül, " +
                    "anélkül hogy hátrányosan befolyásolnánk annak lehetőségét, hogy a felhasználók azt digitális " +
                    "eszközeiken tárolnák, illetve kinyomtatnák oldalak kivonatait és/vagy a jelen App képernyőképeit" +
                    " személyes vagy professzionális használatra. \n" +
                    "\n" +
                    "Nem reprodukálhatja (egészben vagy részben), továbbíthatja (elektronikus eszközökkel vagy más " +
                    "módon), módosíthatja, illetve nem használhatja fel semmilyen nyilvános vagy kereskedelmi célra" +
                    " a FRAM Appon közzétett anyagot a ACME FILTERWORKS INC. előzetes írásos engedélye nélkül.\n" +
                    "\n" +
                    "A FRAM Appon található logók és védjegyek, valamint bármilyen más szellemi tulajdon vagy egyéb " +
                    "jog a ACME FILTERWORKS INC. és/vagy a ACME Csoport vállalatainak tulajdonát képezi. Ezek nem" +
                    " használhatók fel más kommunikációs eszközön, illetve semmilyen más digitális médián a ACME " +
                    "FILTERWORKS INC. vagy a ACME Csoport azon vállalatainak előzetes írásos engedélye nélkül, akik" +
                    " a védjegyek, logók vagy más szellemi tulajdonjogok a tulajdonában vannak.\n" +
                    "Linkek más digitális médiákból megengedettek, feltéve hogy meg van határozva, hogy azok az App & " +
                    "Android áruházban a FRAM Appra mutató linkek.\n" +
                    "\n" +
                    "A FRAM App széle körű hozzáférést enged a szakmai közönség számára címzett, a kezdeményezéseit " +
                    "érintő információkhoz. A FRAM App információk biztosítása jóhiszeműen történik, és az a célja, " +
                    "hogy naprakész és pontos információt nyújtson. A ACME FILTERWORKS INC. minden ésszerű erőfeszítést" +
                    " annak garantálására, hogy az Appján található információ helyes, a törvényes határok között teljes és naprakész legyen. " +
                    "Azonban az akaratlan hibákat és hiányokat nem lehet kizárni. A ACME FILTERWORKS INC. semmilyen" +
                    " esetben sem vállal semmilyen felelősséget a FRAM Appon található információkért. Ha hibákról érkezik " +
                    "jelentés, azonnal gondoskodás történik azok kijavításáról.\n" +
                    "\n" +
                    "Mindenesetre a FRAM Appon közzétett információk nem minősülnek szakmai vagy jogi értékelésnek " +
                    "(speciális tanács esetén a megfelelően képzett szakemberekhez kell fordulni).\n" +
                    "A ACME FILTERWORKS INC. nem vállal semmilyen felelősséget az Appban található információ tartalmával " +
                    "kapcsolatban, különösen ha az információk és a hírek kizárólagosan általános jellegűek, azok nem " +
                    "szükségszerűen átfogóak, teljesek, pontosak, naprakészek, illetve olyan külső digitális médiára " +
                    "vonatkozó linkekről származnak, amelyek felett a ACME FILTERWORKS INC. szolgáltatásai nem " +
                    "rendelkeznek ellenőrzéssel. A ACME FILTERWORKS INC. nem vállal semmilyen felelősséget az App " +
                    "tartalmának harmadik felek által történő felhasználása tekintetében, illetve semmilyen szennyeződésért," +
                    " semmilyen fajta veszteségért vagy kárért, ami anyagoknak vagy számítógépes programoknak a jelen " +
                    "Appról történő eléréséből, összekapcsolásából, letöltéséből származik.\n" +
                    "\n" +
                    "A ACME FILTERWORKS INC. minden erőfeszítést megtesz, hogy a műszaki meghibásodásokat a minimumra " +
                    "csökkentse. Az Appon lévő adatok vagy információk egy része azonban olyan archívumokba vagy formátumokba" +
                    " került bevitelre vagy felépítésre, amelyek nem hibamentesek. Ezért a ACME FILTERWORKS INC. nem" +
                    " garantálhatja, hogy a szolgáltatásoknak nem kell megszakításokat, technikai problémákat elszenvedniük, " +
                    "vagy azokat más módon nem befolyásolják ilyen problémák. A ACME FILTERWORKS INC. nem vállal " +
                    "semmilyen felelősséget bármilyen problémáért, bármilyen fajta veszteségért vagy kárért, amely az App " +
                    "vagy az ahhoz kapcsolt bármilyen külső digitális média használatából fakad. \n" +
                    "A FRAM App használata a francia törvények hatálya alá tartozik, amelyek kizárólagosan irányadóak a " +
                    "fentebb lefektetett általános használati feltételek értelmezésével, alkalmazásával és hatályával " +
                    "kapcsolatban. A párizsi bíróságok kizárólagos joghatósággal rendelkeznek a FRAM Appból és annak " +
                    "használatából, valamint ezekkel kapcsolatosan felmerülő minden követelés vagy vita felett.\n");
        }
        else if(selectedlanguage.equals("NL"))
        {
            // Dutch text for "NL", built from short wrapped literals. Each piece relies on a space
            // at its start or end, so that adjacent words do not run together once the pieces are
            // folded.
            tvdisclaimer.setText("De FRAM-app is een online informatieservice die wordt aangeboden door " +
                    "ACME FILTERWORKS INC. Het gebruik ervan is ondergeschikt aan de aanvaarding van de " +
                    "bepalingen en voorwaarden die hieronder worden uiteengezet.\n" +
                    "\n" +
                    "Het materiaal dat gepubliceerd wordt op de FRAM-app, bestaande uit gegevens, tekst, communicatie, " +
                    "functies, grafieken en intern geproduceerde ontwerpen, informatie over het bedrijf en de bedrijven " +
                    "en foto’s van de ACME-groep, is eigendom van ACME FILTERWORKS INC.. Alles wat in de App wordt " +
                    "gepubliceerd, mag niet worden gereproduceerd, gewijzigd, gekopieerd, overgedragen of gedownload " +
                    "worden en ook niet worden gebruikt zonder voorafgaande schriftelijke toestemming van ACME " +
                    "FILTERWORKS INC, zonder afbreuk te doen aan de mogelijkheid voor gebruikers om het op hun digitale " +
                    "apparaten op te slaan of om uittreksels van pagina’s en/of schermafbeeldingen van deze app voor " +
                    "persoonlijk en professioneel gebruik af te drukken. \n" +
                    "\n" +
                    "U mag het materiaal gepubliceerd op de FRAM App niet reproduceren (geheel of gedeeltelijk), " +
                    "overdragen (in elektronische vorm of anderszins), wijzigen of gebruiken voor enig openbaar " +
                    "of commercieel doel zonder de voorafgaande schriftelijke toestemming van ACME FILTERWORKS INC..\n" +
                    "\n" +
                    "De logo’s en handelsmerken en alle andere intellectuele eigendommen of andere rechten die " +
                    "aanwezig zijn op de FRAM App zijn eigendom van ACME FILTERWORKS INC. en/of de ACME Group-bedrijven. " +
                    "Deze kunnen niet worden gebruikt op andere communicatiemiddelen of op andere digitale media, zonder " +
                    "de voorafgaande schriftelijke toestemming van ACME FILTERWORKS INC. of van de ACME Group-bedrijven " +
                    "die de handelsmerken, logo’s of andere intellectuele eigendomsrechten bezitten.\n" +
                    "\n" +
                    "Links zijn toegestaan van andere digitale media, op voorwaarde dat wordt aangegeven dat het links " +
                    "zijn naar de FRAM-app in de App & Android store.\n" +
                    "\n" +
                    "De FRAM-app biedt de gebruiker brede toegang tot informatie over zijn initiatieven, gericht aan een " +
                    "professioneel publiek. De informatie op de FRAM App wordt te goeder trouw verstrekt en is bedoeld om" +
                    " bijgewerkte en nauwkeurige informatie te verstrekken. ACME FILTERWORKS INC. zal alles doen wat " +
                    "redelijkerwijs in haar vermogen ligt om te garanderen dat de informatie in zijn App correct is, " +
                    "volledig binnen wettelijke limieten ligt en bijgewerkt is. Onvrijwillige fouten en weglatingen kunnen" +
                    " echter niet worden uitgesloten. ACME FILTERWORKS INC. aanvaardt geen enkele aansprakelijkheid met " +
                    "betrekking tot de informatie in de FRAM-app. Indien er fouten worden gemeld, zorgt zij ervoor dat " +
                    "deze onmiddellijk worden gecorrigeerd.\n" +
                    "\n" +
                    "In elk geval vormt de informatie die wordt gepubliceerd op de FRAM App geen professionele of juridische " +
                    "beoordeling (voor specifiek advies is het noodzakelijk om deze aan te vragen aan gekwalificeerde professionals).\n" +
                    "ACME FILTERWORKS INC aanvaardt geen enkele verantwoordelijkheid met betrekking tot de inhoud van" +
                    " de informatie in de App, vooral als informatie en nieuws van een uitsluitend algemene aard zijn, " +
                    "niet noodzakelijk uitvoerig, volledig, nauwkeurig, bijgewerkt of voortvloeiend uit koppelingen met" +
                    " externe digitale bronnen waarover de diensten van ACME FILTERWORKS INC geen controle hebben. " +
                    "ACME FILTERWORKS INC. aanvaardt geen enkele verantwoordelijkheid met betrekking tot het gebruik " +
                    "door derden van de inhoud van de App, of voor enige vorm van besmetting, verlies of schade als gevolg" +
                    " van toegang, interconnectie, downloaden van materiaal en computerprogramma’s van deze App.\n" +
                    "\n" +
                    "ACME FILTERWORKS INC. zal zich naar beste vermogen inspannen om technische storingen tot een " +
                    "minimum te beperken. Een deel van de gegevens of informatie die aanwezig is in de app kan echter " +
                    "zijn ingevoerd of gestructureerd in archieven of formaten die niet vrij van fouten zijn. ACME " +
                    "FILTERWORKS INC. kan daarom niet garanderen dat de dienst geen onderbrekingen of technische " +
                    "problemen ondervindt of op andere wijze door dergelijke problemen wordt getroffen. ACME " +
                    "FILTERWORKS INC. is niet aansprakelijk voor problemen, verlies of schade van welke aard dan ook " +
                    "die voortvloeien uit het gebruik van de app of van externe digitale media die eraan zijn " +
                    "gekoppeld. \n" +
                    "\n" +
                    "Het gebruik van de FRAM-app is onderworpen aan Frans recht, dat uitsluitend de interpretatie, de " +
                    "toepassing en het effect van alle hierboven vermelde gebruiksvoorwaarden beheerst. De rechtbanken " +
                    "van Parijs zijn exclusief bevoegd voor alle claims of geschillen die voortvloeien uit of verband " +
                    "houden met de FRAM-app en het gebruik ervan.\n");
        }
        else if(selectedlanguage.equals("PL"))
        {
            // Polish text for "PL". A sentence here often spans several adjacent literals, so an
            // edit to the wording may touch more than one piece and must keep the spaces at the
            // piece boundaries.
            tvdisclaimer.setText("FRAM jest aplikacją zapewniającą dostęp online do informacji publikowanych przez firmę" +
                    " ACME FILTERWORKS INC. Warunkiem korzystania z aplikacji jest akceptacja warunków i postanowień " +
                    "określonych poniżej.\n" +
                    "\n" +
                    "Materiały publikowane za pośrednictwem aplikacji FRAM, na które składają się dane, teksty, " +
                    "wiadomości, funkcje, wykresy i wewnętrznie wytworzone plany, informacje o firmie i spółkach grupy " +
                    "ACME, a także fotografie są własnością ACME FILTERWORKS INC. Wszelkie materiały publikowane za" +
                    " pośrednictwem aplikacji nie mogą być powielane, zmieniane, kopiowane, przekazywane lub pobierane " +
                    "ani używane w dowolny sposób bez uprzedniej pisemnej zgody ACME FILTERWORKS INC., bez możliwości " +
                    "zapisywania tych materiałów na urządzeniach cyfrowych użytkowników ani drukowania stron lub zrzutów" +
                    " ekranów do użytku osobistego lub komercyjnego. \n" +
                    "Użytkownik aplikacji nie może powielać (w całości lub części), przesyłać (za pomocą środków " +
                    "elektronicznych lub innych), modyfikować lub używać do celów publicznych lub komercyjnych " +
                    "materiałów opublikowanych za pośrednictwem aplikacji FRAM bez uprzedniej pisemnej zgody " +
                    "ACME FILTERWORKS INC..\n" +
                    "\n" +
                    "Logo i znaki towarowe, a także wszelka inna własność intelektualna lub inna prezentowana " +
                    "za pośrednictwem aplikacji FRAM jest własnością ACME FILTERWORKS INC. i/lub spółek grupy ACME. " +
                    "Nie mogą być one używane na innych środkach komunikacji lub na innych mediach cyfrowych bez " +
                    "uprzedniej zgody ACME FILTERWORKS INC. lub spółek grupy ACME będących właścicielami znaków towarowych, " +
                    "logo lub innych praw własności intelektualnej.\n" +
                    "Dopuszczalne są odnośniki z innych mediów cyfrowych pod warunkiem, że zostanie określone, że są to " +
                    "odnośniki do aplikacji FRAM w sklepie Android Store.\n" +
                    "\n" +
                    "Aplikacja FRAM umożliwia użytkownikom szeroki dostęp do informacji dotyczących inicjatyw kierowanych " +
                    "do specjalistów. Aplikacja FRAM jest udostępniana w dobrej wierze, a jej celem jest zapewnianie " +
                    "zaktualizowanych i dokładnych informacji. ACME FILTERWORKS INC. dołoży wszelkich starań w celu " +
                    "zagwarantowania, że informacje publikowane za pośrednictwem aplikacji będą poprawne, kompletne, " +
                    "w ramach obowiązujących ograniczeń prawnych, i aktualne. Jednakże nie można całkowicie wyłączyć " +
                    "nieumyślnych błędów i omyłek. ACME FILTERWORKS INC. nie będzie ponosić żadnej odpowiedzialności" +
                    " za informacje udostępniane za pośrednictwem aplikacji FRAM. W przypadku zgłoszenia błędów, zostaną" +
                    " one niezwłocznie naprawione.\n" +
                    "W żadnym przypadku informacje publikowane przy użyciu aplikacji FRAM nie stanowią oceny specjalistycznej" +
                    " lub prawnej (w celu uzyskania określonej porady należy korzystać z usług wykwalifikowanych specjalistów).\n" +
                    "\n" +
                    "ACME FILTERWORKS INC. nie ponosi żadnej odpowiedzialności za treść informacji publikowanych za " +
                    "pośrednictwem aplikacji, w szczególności gdy informacje i wiadomości posiadają wyłącznie charakter ogólny" +
                    " i nie są spójne, kompletne, dokładne, aktualne lub pochodzą z odnośników do zewnętrznych mediów cyfrowych," +
                    " nad którymi ACME FILTERWORKS INC. nie posiada żadnej kontroli. ACME FILTERWORKS INC. nie ponosi żadnej" +
                    " odpowiedzialności za używanie przez strony trzecie treści publikowanych za pośrednictwem aplikacji, " +
                    "a także za wszelkie awarie, straty lub szkody dowolnego rodzaju wynikłe z dostępu, łączności, " +
                    "pobierania materiałów i programów komputerowych z aplikacji.\n" +
                    "\n" +
                    "ACME FILTERWORKS INC. będzie podejmować wszelkie możliwe wysiłki w celu zredukowania awarii" +
                    " technicznych do minimum. Część danych lub informacji publikowanych za pośrednictwem aplikacji może" +
                    " jednakże być udostępniana w formie archiwów lub w formatach, które nie są pozbawione błędów. Tym samym" +
                    " ACME FILTERWORKS INC. nie może zagwarantować, że oferowane usługi będą w całości wolne od zakłóceń " +
                    "i problemów technicznych. ACME FILTERWORKS INC. nie ponosi żadnej odpowiedzialności za wszelkie problemy," +
                    " straty lub szkody dowolnego rodzaju wynikłe z użytkowania aplikacji lub zewnętrznych mediów cyfrowych " +
                    "uzyskujących dostęp do aplikacji. \n" +
                    "\n" +
                    "Użytkowanie aplikacji FRAM podlega przepisom prawa francuskiego, które będą także obowiązywać " +
                    "do interpretacji, stosowania i wykonywania warunków i postanowień określonych powyżej. Właściwe sądy" +
                    " w Paryżu będą posiadać wyłączną jurysdykcję odnośnie wszelkich roszczeń lub sporów wynikłych w związku" +
                    " z aplikacją FRAM i jej użytkowaniem.\n");
        }
        else if(selectedlanguage.equals("PO"))
        {
            // Portuguese text for "PO". "PO" and "PL" differ only in their second letter, and
            // equals compares the full string, so neither code can ever select the other's text.
            tvdisclaimer.setText("O aplicativo FRAM é um serviço de informação online fornecido pela ACME FILTERWORKS " +
                    "INC. Sua utilização está sujeita à aceitação dos termos e condições especificados abaixo.\n" +
                    "\n" +
                    "O material publicado no aplicativo FRAM, que inclui dados, texto, comunicações, funções, gráficos" +
                    " e designs produzidos a nível interno, informações sobre a empresa e as empresas e fotografias" +
                    " do Grupo ACME, é propriedade da ACME FILTERWORKS INC. Nenhum conteúdo publicado no aplicativo" +
                    " pode ser reproduzido, corrigido, copiado, transferido ou descarregado nem utilizado de nenhuma maneira" +
                    " sem o consentimento prévio e por escrito da ACME FILTERWORKS INC., sem prejuízo da possibilidade dos" +
                    " utilizadores poderem armazenar o mesmo nos respetivos dispositivos digitais ou imprimir extratos de" +
                    " páginas e/ou capturas de tela do presente aplicativo para uso pessoal e profissional. \n" +
                    "\n" +
                    "Não é permitido reproduzir (na totalidade ou em parte), transmitir (por meios eletrônicos ou outros " +
                    "meios), modificar ou utilizar para qualquer propósito público ou comercial o material publicado no " +
                    "aplicativo FRAM sem o consentimento prévio e por escrito da ACME FILTERWORKS INC.\n" +
                    "\n" +
                    "Os logótipos e marcas comerciais e qualquer outra propriedade intelectual ou outro direito presente " +
                    "no aplicativo FRAM são propriedade da ACME FILTERWORKS INC. e/ou das empresas do Grupo ACME. Não " +
                    "pode ser utilizados noutros meios de comunicação ou em qualquer outra média digital, sem o consentimento" +
                    " prévio por escrito da ACME FILTERWORKS INC. ou das empresas do Grupo ACME detentoras das marcas " +
                    "comerciais, logótipos ou outros direitos de propriedade intelectual.\n" +
                    "As hiperligações são permitidas a partir de outras médias digitais, contanto que seja especificado que" +
                    " são hiperligações para o aplicativo FRAM nas lojas App Store e Android.\n" +
                    "\n" +
                    "O aplicativo FRAM oferece ao usuário um amplo acesso às informações relativas a suas iniciativas, " +
                    "voltadas para o público profissional. As informações incluídas no aplicativo FRAM são fornecidas em boa" +
                    " fé e têm como objetivo fornecer informações atualizadas e precisas. A ACME FILTERWORKS INC. irá" +
                    " proceder a todos os esforços, dentro da razoabilidade, para garantir que as informações contidas " +
                    "no respetivo aplicativo estão corretas, completas dentro dos trâmites legais e atualizadas. Contudo," +
                    " erros involuntários e omissões não poderão ser excluídos. Em nenhuma ocasião a ACME FILTERWORKS INC." +
                    " aceita qualquer responsabilidade com relação às informações contidas no aplicativo FRAM. Se forem " +
                    "indicados erros, a empresa irá garantir de imediato a sua correção.\n" +
                    "\n" +
                    "Em nenhum caso constituem as presentes informações publicadas no aplicativo FRAM uma avaliação " +
                    "profissional ou jurídica (para aconselhamento específico, é necessário contactar um profissional " +
                    "devidamente qualificado).\n" +
                    "A ACME FILTERWORKS INC. não assume qualquer responsabilidade no que respeita ao conteúdo das " +
                    "informações contidas no aplicativo, especialmente se as informações forem de teor exclusivamente " +
                    "geral, não forem necessariamente abrangentes, completas, precisas, atualizadas ou resultantes de" +
                    " hiperligações a média digital externa em relação aos quais os serviços da ACME FILTERWORKS INC." +
                    " não têm qualquer controlo. A ACME FILTERWORKS INC. não assume qualquer responsabilidade no que respeita" +
                    " à utilização por terceiros do conteúdo do aplicativo ou por qualquer contaminação, perda ou dano de " +
                    "qualquer tipo resultantes do acesso, interligação, transferência de material e programas informáticos " +
                    "deste aplicativo.\n" +
                    "\n" +
                    "A ACME FILTERWORKS INC. fará seus melhores esforços pela redução máxima de avarias técnicas. " +
                    "Parte dos dados ou informações indicadas no aplicativo poderá, no entanto, ter sido introduzida" +
                    " ou estruturada em arquivos ou formatos que não estejam isentos de erros. Por conseguinte, a ACME" +
                    " FILTERWORKS INC. não poderá garantir que o serviço não irá sofrer interrupções,"+
                    " problemas técnicos ou ser afetado por tais problemas.\n A ACME FILTERWORKS INC. não assume qualquer" +
                    " responsabilidade por quaisquer problemas, perdas ou danos de qualquer tipo resultantes da utilização " +
                    "do aplicativo ou quaisquer médias digitais externas associadas ao mesmo. \n" +
                    "A utilização do aplicativo FRAM deve ser sujeito à lei francesa, a qual governará exclusivamente a " +
                    "interpretação, aplicação e efeito de todos os termos e condições da utilização estabelecida acima. As " +
                    "cortes de Paris terão jurisdição exclusiva sobre todas as reivindicações ou disputas resultantes ou " +
                    "relacionadas ao aplicativo FRAM e sua utilização.\n");
        }
        else if(selectedlanguage.equals("RU"))
        {
            // Russian text for "RU". Cyrillic letters lie in the Basic Multilingual Plane, so each
            // one takes a single char in the Java string, the same as a Latin letter.
            tvdisclaimer.setText("Приложение FRAM — это информационный онлайн-сервис, разработанный компанией ACME FILTERWORKS INC. Его " +
                    "использование регулируется нижеуказанными условиями.\n" +
                    "\n" +
                    "Публикуемые в приложении FRAM материалы, состоящие из данных, текста, коммуникаций, функционала, " +
                    "графики и произведенного в рамках платформы дизайна, информации о компании и компаниях в рамках " +
                    "ACME Group, а также фотографий, являются собственностью ACME FILTERWORKS INC. Запрещается " +
                    "воспроизводить, изменять, копировать, передавать, скачивать или иным образом использовать любые " +
                    "опубликованные в приложении материалы без предварительного письменного согласия компании " +
                    "ACME FILTERWORKS INC., что не исключает возможности пользователей хранить такие материалы на " +
                    "цифровых носителях или распечатывать выдержки из страниц или скриншоты настоящего приложения для " +
                    "использования в личных и профессиональных целях. \n" +
                    "\n" +
                    "Запрещается воспроизводить (полностью или частично), передавать (электронным или иным способом), " +
                    "изменять или использовать в публичных или коммерческих целях опубликованные в приложении FRAM " +
                    "материалы без предварительного письменного согласия компании ACME FILTERWORKS INC.\n" +
                    "\n" +
                    "Присутствующие в приложении FRAM логотипы, торговые марки и иные объекты интеллектуальной " +
                    "собственности или иных прав являются собственностью компании ACME FILTERWORKS INC. и/или компаний," +
                    " входящих в ACME Group. Запрещается их использование в других средствах коммуникации или на любых" +
                    " иных цифровых носителях без предварительного письменного согласия компании ACME FILTERWORKS INC." +
                    " или компаний, входящих в ACME Group, являющихся собственником торговых марок, логотипов или иных" +
                    " объектов интеллектуальной собственности.\n" +
                    "Допускается применение ссылок с других цифровых носителей, при условии, что это ссылки на приложение" +
                    " FRAM в App Store и Android Store.\n" +
                    "\n" +
                    "Приложение FRAM предоставляет пользователю широкий доступ к информации, связанной с адресованными " +
                    "профессиональной публике инициативами. Информация в приложении FRAM предоставляется добросовестным" +
                    " образом и призвана нести актуальный и точный характер. Компания ACME FILTERWORKS INC. обязуется" +
                    " приложить все усилия для обеспечения корректности, полноты в установленных законодательно пределах" +
                    " и актуальности содержащейся в приложении информации. Однако непреднамеренные ошибки и пробелы не " +
                    "исключаются. Компания ACME FILTERWORKS INC. ни в коем случае не принимает на себя ответственность в" +
                    " отношении содержащейся в приложении FRAM информации. В случае сообщения об ошибках компания обязуется" +
                    " обеспечить их своевременное исправление.\n" +
                    "\n" +
                    "В любом случае опубликованная в приложении FRAM информация не является профессиональной или юридической" +
                    " оценкой (для получения профессиональных рекомендаций необходимо обратиться к имеющим соответствующую" +
                    " квалификацию специалистам).\n" +
                    "Компания ACME FILTERWORKS INC. не несет ответственности за содержание размещенной в приложении информации," +
                    " особенно в плане того, что информация и новости носят исключительно общий характер, необязательно являются" +
                    " исчерпывающими, полными, точными, актуальными, либо происходят из внешних цифровых источников, которые" +
                    " сервисы ACME FILTERWORKS INC. не в состоянии контролировать. Компания ACME FILTERWORKS INC. не несет" +
                    " ответственности за использование содержания приложения третьими лицами, а также за любого рода порчу," +
                    " убыток или повреждение, вызванные доступом, соединением, загрузкой материала и компьютерных программ из" +
                    " настоящего приложения.\n" +
                    "\n" +
                    "Компания ACME FILTERWORKS INC. обязуется приложить все усилия для минимизации технических сбоев. Тем не" +
                    " менее часть данных или информации в приложении может вводиться или содержаться в архивах или форматах,"+
                    " не лишенных ошибок. Поэтому компания ACME FILTERWORKS INC. не гарантирует работу сервиса без прерываний," +
                    " технических или иных возникающих в связи с вышеуказанным проблем. Компания ACME FILTERWORKS INC. не несет" +
                    " ответственности за любые проблемы, убытки или повреждения любого рода, вызванные использованием приложения или" +
                    " связанных с ним внешних цифровых носителей. \n" +
                    "Использование приложения FRAM осуществляется в соответствии с требованиями законодательства Франции; " +
                    "интерпретация, применение и действие всех приведенных выше условий использования регулируются исключительно" +
                    " законодательством этой страны. Все претензии и разногласия, возникающие в связи приложением FRAM и его " +
                    "использованием, находятся исключительно в юрисдикции судебных инстанций г. Париж.\n");
        }
        else if(selectedlanguage.equals("SL"))
        {
            // Slovenian text for "SL", written as one literal per paragraph like the Croatian and
            // Spanish branches.
            tvdisclaimer.setText("Aplikacija FRAM je spletna informacijska storitev, ki jo nudi podjetje ACME FILTERWORKS INC. Za uporabo aplikacije morate sprejeti pravila in pogoje uporabe, ki so navedena v nadaljevanju.\n" +
                    "\n" +
                    "Gradivo, ki je objavljeno v aplikaciji FRAM, je sestavljeno iz podatkov, besedila, sporočil, funkcij, grafikonov in interno izdelanih modelov, podatkov o podjetju in njegovih družbah ter fotografij skupine ACME in je last podjetja ACME FILTERWORKS INC. V aplikaciji objavljenega gradiva ni mogoče reproducirati, spreminjati, kopirati, pošiljati ali prenašati ter kakor koli drugače uporabljati brez predhodnega pisnega soglasja podjetja ACME FILTERWORKS INC. Uporabnik lahko aplikacijo shrani v svoje digitalne naprave ter natisne odlomke besedila in / ali posnetke zaslona za svojo osebno in profesionalno uporabo. \n" +
                    "\n" +
                    "Prepovedana je reprodukcija (popolna ali delna), prepovedan je prenos (preko elektronskih ali katerih koli drugih naprav), prepovedana sta spreminjanje ali javna uporaba in komercialna uporaba gradiva, ki je objavljeno v aplikaciji FRAM, ne da bi pred tem pridobili pisno dovoljenje podjetja ACME FILTERWORKS INC.\n" +
                    "\n" +
                    "Logotipi in blagovne znamke ter vsa druga intelektualna lastnina in druge pravice, ki so prisotni na aplikaciji FRAM, so last podjetja ACME FILTERWORKS INC. in / ali družb podjetja ACME Group. Ne smete jih uporabljati na drugih komunikacijskih napravah ali drugih digitalnih medijih brez predhodnega pisnega soglasja podjetja ACME FILTERWORKS INC. ali drugih družb podjetja ACME, ki so lastniki blagovnih znamk, logotipov in drugih pravic, ki zadevajo intelektualno lastnino.\n" +
                    "Dovoljene so povezave z drugih digitalnih naprav, ampak le pod pogojem, da gre za povezave do aplikacije FRAM v trgovinah App in Android.\n" +
                    "\n" +
                    "Aplikacija FRAM omogoča uporabniku širok dostop do podatkov o pobudah, ki so naslovljene na strokovno javnost. Podatki o aplikaciji FRAM so navedeni v dobri veri in so namenjeni zagotavljanju posodobljenih in pravilnih informacij. ACME FILTERWORKS INC. si prizadeva, da so v aplikaciji navedeni podatki vedno pravilni, v skladu z zakonskimi predpisi in posodobljeni. Kljub temu ni mogoče povsem izključiti nenamernih napak in opustitev. Podjetje ACME FILTERWORKS INC. v nobenem primeru ne prevzema nikakršne odgovornosti za podatke, ki so navedeni v aplikaciji FRAM. Če uporabnik sporoči napako, jo skuša podjetje čim prej odpraviti.\n" +
                    "V aplikaciji FRAM objavljeni podatki vsekakor ne predstavljajo strokovne ali pravne ocene (za posebne nasvete se je treba obrniti na ustrezno usposobljene strokovnjake).\n" +
                    "\n" +
                    "Podjetje ACME FILTERWORKS INC. ne prevzema odgovornosti za vsebino informacij v aplikaciji, zlasti če so informacije in novice izključno splošne narave, niso nujno natančne, popolne, posodobljene ali izhajajo iz povezav z zunanjimi digitalnimi mediji, nad katerimi podjetje ACME FILTERWORKS INC. nima nadzora. Podjetje ACME FILTERWORKS INC. ne prevzema odgovornosti za uporabo vsebine aplikacije ali za kakršno koli kontaminacijo, izgubo ali kakršno koli škodo, ki izhajajo iz dostopa, medomrežnega povezovanja, prenosa materialnih in računalniških programov iz te aplikacije.\n" +
                    "\n" +
                    "Podjetje ACME FILTERWORKS INC. si prizadeva za zmanjšanje tehničnih napak. Določeni podatki in informacij, ki so prisotni v aplikaciji, so morda vneseni ali strukturirani v arhivih ali formatih, ki niso povsem brez napak. Podjetje ACME FILTERWORKS INC. ne more zagotoviti, da pri storitvi ne pride do prekinitev ter tehničnih in drugih težav. Podjetje ACME FILTERWORKS INC. ne prevzema odgovornosti za morebitne težave, izgubo ali kakršne koli škodo, ki izhajajo iz uporabe aplikacije ali katerega koli zunanjega digitalnega medija, ki je povezan z aplikacijo. \n" +
                    "\n" +
                    "Pri uporabi aplikacije FRAM velja francosko pravo, ki ureja tolmačenje, uporabo in učinek vseh zgoraj navedenih pogojev uporabe. Pariška sodišča imajo izključno pristojnost za vse zahtevke ali spore, ki so vezani na uporabo aplikacije FRAM.\n");
        }
        else if(selectedlanguage.equals("SP"))
        {
            // Spanish text for "SP", the last code tested. Reaching it costs thirteen equals
            // calls, and a code that misses here goes straight to the English else.
            tvdisclaimer.setText("La aplicación FRAM es un servicio de información online proporcionado por ACME FILTERWORKS INC. Su uso implica la aceptación de los siguientes términos y condiciones.\n" +
                    "\n" +
                    "El material publicado en la aplicación FRAM, compuesto por datos, texto, comunicaciones, características, gráficos y diseños realizados internamente, información sobre la empresa y las empresas del Grupo ACME y fotografías, es de propiedad de ACME FILTERWORKS INC. Todo lo que está publicado en la aplicación no se puede reproducir, modificar, copiar, transferir o descargar, ni utilizar de ninguna manera sin la autorización previa por escrito de ACME FILTERWORKS INC., sin perjuicio de la posibilidad de que los usuarios lo guarden en sus dispositivos digitales o que impriman extractos de páginas o capturas de pantalla de esta aplicación para uso personal y profesional. \n" +
                    "\n" +
                    "Se prohíbe reproducir (total o parcialmente), transmitir (por medios electrónicos o de otra forma), modificar o usar para cualquier propósito público o comercial el material publicado en la aplicación FRAM sin el consentimiento previo por escrito de ACME FILTERWORKS INC.\n" +
                    "\n" +
                    "Los logotipos y marcas comerciales y cualquier otra propiedad intelectual u otro derecho presente en la aplicación de FRAM son propiedad de ACME FILTERWORKS INC. y/o de las empresas de Grupo ACME. Queda terminantemente prohibido usarlos en otros medios de comunicación o en cualquier otro medio digital, sin la autorización previa por escrito de ACME FILTERWORKS INC. o de las empresas del Grupo ACME propietarias de las marcas comerciales, logotipos u otros derechos de propiedad intelectual.\n" +
                    "Se permiten vínculos desde otros medios digitales, siempre que se especifique que son vínculos hacia la aplicación FRAM en la tienda App & Android.\n" +
                    "\n" +
                    "La aplicación FRAM permite al usuario acceder ampliamente a información relacionada con sus iniciativas, dirigidas a un público profesional. La información de la aplicación FRAM se facilita de buena fe con el objetivo de proporcionar información actualizada y precisa. ACME FILTERWORKS INC. se empeñará razonablemente para garantizar que la información contenida en esta aplicación sea correcta, completa dentro de los límites legales y actualizada. Sin embargo pueden producirse errores involuntarios y omisiones. En ningún caso ACME FILTERWORKS INC. acepta ninguna responsabilidad en relación con la información contenida en la aplicación FRAM. En caso de errores, se corregirán lo antes posible.\n" +
                    "\n" +
                    "En todo caso, la información publicada en la aplicación FRAM no constituye una opinión profesional ni legal (para recibir asesoría específica es necesario consultar a profesionales debidamente cualificados).\n" +
                    "\n" +
                    "ACME FILTERWORKS INC. se exime de toda responsabilidad por el contenido de la información publicada en la aplicación, sobre todo si la información y las noticias son de tipo genérico y no necesariamente exhaustivas, completas, precisas, actualizadas o resultantes de vínculos con medios digitales externos que los servicios de ACME FILTERWORKS INC. no controlan. ACME FILTERWORKS INC. se exime de toda responsabilidad por el uso del contenido de la aplicación por parte terceros, o por cualquier contaminación, pérdida o daño de cualquier tipo resultante del acceso, interconexión, descarga de material y programas informáticos de esta aplicación.\n" +
                    "\n" +
                    "ACME FILTERWORKS INC. hará todo lo que pueda para reducir al mínimo los problemas técnicos. Sin embargo, parte de los datos o de la información presente en la aplicación podría haber sido guardada o estructurada en archivos o formatos que no están exentos de errores. ACME FILTERWORKS INC. no puede por tanto garantizar que el servicio no se verá afectado por interrupciones, problemas técnicos o por estos tipos de problemas. ACME FILTERWORKS INC. se exime de toda responsabilidad por cualquier problema, pérdida o daño de cualquier tipo resultante del uso de la aplicación o de medios digitales externos vinculados a la misma. \n" +
                    "\n" +
                    "El uso de la aplicación FRAM debe estar sujeto a la ley francesa, que regirá exclusivamente la interpretación, aplicación y efecto de todos los términos y condiciones de uso establecidos anteriormente. Los tribunales de París tendrán la jurisdicción exclusiva sobre todas las demandas y disputas que surjan o que estén relacionadas con la aplicación FRAM y su uso.\n");
        }
        else
        {
            // Fallback for any code not listed above, including an empty string or a different
            // letter case. It sets English text close to the "GB" branch and ends without a
            // trailing newline, like the French and "GB" texts.
            tvdisclaimer.setText("The FRAM App is an online information service provided by ACME FILTERWORKS INC. " +
                    "Its use is subordinate to acceptance of the terms and conditions set forth hereunder.\n" +
                    "\n" +
                    "The material published on the FRAM App, made up of data, text, communications, features, " +
                    "graphs and internally produced designs, information on the company and the ACME Group " +
                    "companies and photographs, is the property of ACME FILTERWORKS INC.. All that is published " +
                    "on the App cannot be reproduced, amended, copied, transferred or downloaded nor much less " +
                    "used in any way without ACME FILTERWORKS INC.’s prior written consent, without prejudice " +
                    "to the possibility for users to store it on their digital devices or to print extracts of" +
                    " pages and or screenshots of this App for personal and professional use.\n" +
                    "\n" +
                    "You may not reproduce (in whole or in part), transmit (by electronic means or otherwise), " +
                    "modify or use for any public or commercial purpose the material published on the FRAM App " +
                    "without the prior written consent of ACME FILTERWORKS INC..\n" +
                    "The logos and trademarks and any other intellectual property or other right present on the FRAM " +
                    "App are owned by ACME FILTERWORKS INC. and/or the ACME Group companies. They cannot be used " +
                    "on other means of communication or on any other digital media, without the prior written consent" +
                    " of ACME FILTERWORKS INC. or of the ACME Group companies owning the trademarks,logos or " +
                    "other intellectual property rights.\n" +
                    "Links are permitted from other digital media, provided that it is specified that they are " +
                    "links towards the FRAM App on App & Android store.\n" +
                    "\n" +
                    "The FRAM App allows the user wide access to information concerning its initiatives, addressed " +
                    "to a professional public. The FRAMApp information is provided in good faith and aims to provide " +
                    "updated and accurate information. ACME FILTERWORKS INC. shall make all reasonable endeavors " +
                    "to guarantee that the information contained on its App is correct, complete within legal limits " +
                    "and updated. However, involuntary errors and omissions cannot be excluded. In no event ACME " +
                    "FILTERWORKS INC. accepts any liability with regards to the information contained in the FRAM App. " +
                    "If errors should be reported, it shall promptly ensure their correction.\n" +
                    "\n" +
                    "In any case, the information published on the FRAMApp does not constitute a professional or legal " +
                    "assessment (for specific advice it is necessary to apply to duly qualified professionals).\n" +
                    "ACME FILTERWORKS INC. does not assume any responsibility with regard to the contents of the " +
                    "information contained in the App, especially if information and news are of an exclusively general" +
                    " nature, are not necessarily comprehensive, complete, accurate, updated or arising from links with " +
                    "external digital media over which ACME FILTERWORKS INC.’s services have no control. " +
                    "ACME FILTERWORKS INC. does not assume any responsibility with regard to use by third parties of " +
                    "the contents of the App, or for any contamination, loss or damageof any kind arising from access, " +
                    "interconnection, download of material and computer programs from this App.\n" +
                    "\n" +
                    "ACME FILTERWORKS INC. shall make its best efforts for reducing technical malfunctions to a minimum." +
                    " Part of the data or information present on the App could however have been entered or structured in " +
                    "archives or formats that are not error-free. ACME FILTERWORKS INC. cannot therefore guarantee that" +
                    " the service shall not suffer interruptions, technical issues or be otherwise affected by such " +
                    "problems. ACME FILTERWORKS INC. does not assume any liability for any problems, loss or damage " +
                    "of any kind arising from use of the App or of any external digital media linked to it.\n" +
                    "Use of the FRAM App shall be subject to French law, which shall exclusively govern the interpretation, " +
                    "application, and effect of all the terms and conditions of use set out above. The courts of Paris " +
                    "shall have exclusive jurisdiction over all claims or disputes arising out of or in connection " +
                    "with the FRAM App and its use.");

        }

        // The close button with id croix. This method leaves its visibility as the layout defines
        // it, whereas the return button and the title above are hidden.
        Button closeButton=(Button)this.findViewById(R.id.croix);
        // Registered after the text is set; the order has no effect on behaviour, because click
        // events are dispatched on the UI thread only after onCreate has returned.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same exit as the other two listeners. No setResult call is made anywhere in this
                // class, so an activity that started this one for a result gets the default
                // canceled result.
                DisclaimerActivity.this.finish();
            }
        });
        // Nothing on this screen reads through the language manager, so its handle is released here.
        langageManager.close();
    }
}
