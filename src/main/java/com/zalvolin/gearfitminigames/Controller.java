/*
 * Supplies and checks words for a word game from a fixed in-memory word list split into seven
 * groups by word length. getWord turns a score into a group, where the length rises every three
 * score points and wraps back every twenty, then draws a random entry from that group and returns
 * it in lowercase. checkWord finds the group that matches a guessed word's length and scans it
 * without regard to case. Both methods find a group the same way, by length minus three, over the
 * shared dictionary field, while getWord alone uses the shared Random, which it reseeds from the
 * clock on each call.
 */
package com.zalvolin.gearfitminigames;

import java.util.Random;

/**
 * An instance carries two fields, the word table and one Random generator, and nothing else
 * persists between calls. So getWord and checkWord can be called in any order and any number of
 * times, and getWord's only side effect is reseeding the generator.
 */
public class Controller {

    /**
     * Jagged table of seven word groups in which group i holds words of i plus 3 letters, so group
     * 0 holds the three-letter words. Both methods reach a group by length minus three, so a word
     * placed in the wrong group is hidden from checkWord. The last group also holds ten-letter
     * words such as "eventually", which checkWord still finds because it caps lengths at nine.
     * Groups differ in size, and the code always measures them with .length. Some entries are
     * capitalised, and a few appear in two casings, such as "new" and "New".
     */
    String[][] dictionary = {

            /*Words of 3 letters*/{
            "his", "how", "and", "but", "any", "can", "tab", "day", "its", "man",
            "may", "did", "men", "are", "new", "end", "not", "now", "few", "off",
            "old", "for", "one", "get", "our", "out", "own", "put", "saw", "say",
            "see", "she", "all", "the", "had", "too", "two", "has", "air", "use",
            "way", "her", "who", "why", "you", "was", "add", "ago", "boy", "car",
            "cut", "dog", "eat", "eye", "far", "got", "let", "red", "run", "sea",
            "six", "sun", "top", "try", "yes", "yet", "him", "box", "dry", "hot",
            "ice", "job", "lay", "low", "map", "ran", "sat", "sky", "ten", "age",
            "ask", "buy", "egg", "fly", "fun", "leg", "lot", "New", "oil", "pay",
            "per", "war", "arm", "bad", "bit", "Bob", "cat", "Dan", "hit", "led",
            "nor", "sit", "son", "act", "ate", "ear", "gas", "hat", "key", "law",
            "lie", "met", "row", "Sam", "won", "bag", "bus", "die", "gun", "wet",
            "Ann", "art", "bar", "cow", "cry", "Dad", "fat", "mix", "mud", "sad",
            "win", "bat", "bow", "cup", "fur", "May", "Sir", "tip", "jar", "joy",
            "log", "pie", "rod", "sum", "tie", "cap", "due", "fog", "jet", "pet",
            "tin", "aid", "dig", "dot", "fed", "pan", "pen", "pig", "tax", "tea",
            "bee", "Don", "dug", "mad", "pot", "raw", "Bay", "bet", "fix", "fox",
            "hay", "ill", "thy", "toy", "zoo"},

            /*Words of 4 letters*/{
            "upon", "wind", "from", "part", "come", "area", "ball", "Bill", "blue", "boat", "read",
            "care", "dark", "deep", "said", "easy", "else", "fact", "fall", "fast", "felt", "fine", "foot",
            "full",	"game", "girl", "goes",	"gold",	"gone",	"held",	"hold",	"same",	"hour",	"give",
            "just",	"kept",	"know",	"list",	"last",	"main",	"show",	"mind",	"Miss",	"moon",	"past",
            "poor",	"rain",	"left",	"real",	"road",	"rock",	"some",	"ship",	"size",	"such",	"snow",
            "stay",	"stop",	"talk",	"tall",	"take",	"tiny",	"town",	"walk",	"warm",	"wide",	"wild",
            "tell",	"than",	"baby",	"base",	"that",	"case",	"copy",	"edge",	"like",	"farm",	"fell",
            "flat",	"them",	"free",	"then",	"grew",	"hair",	"heat",	"inch",	"iron",	"they",	"this",
            "King",	"late",	"time",	"lost",	"line",	"mark",	"meet",	"milk",	"long",	"York",	"look",
            "made",	"make",	"plan",	"sent",	"skin",	"soft",	"soil",	"star",	"step",	"thus",	"been",
            "trip",	"unit",	"wall",	"very",	"week",	"wish",	"wood",	"want",	"many",	"bear",	"good",
            "well",	"born",	"busy",	"went",	"cool",	"corn",	"were",	"dead",	"deal",	"fill",	"glad",
            "what",	"hole",	"hope",	"huge",	"jack",	"lady",	"lead",	"when",	"love",	"Mary",	"meat",
            "both",	"nose",	"note",	"pair",	"pass",	"pull",	"race",	"rich",	"ride",	"ring",	"rule",
            "sand",	"seed",	"send",	"sets",	"sign",	"away",	"will",	"song",	"tail",	"team",	"test",
            "thin",	"wait",	"wave",	"west",	"wife",	"with",	"word",	"bank",	"beat",	"blow",	"bone",
            "cost",	"drop",	"work",	"east",	"fear",	"year",	"gray",	"more",	"hill",	"hurt",	"your",
            "most",	"able",	"must",	"nine",	"none",	"onto",	"path",	"Paul",	"pick",	"rope",	"rose",
            "have",	"safe",	"salt",	"best",	"sell",	"shoe",	"sing",	"sold",	"term",	"type",	"verb",
            "wear",	"wing",	"wire",	"body",	"yard",	"army",	"book",	"band",	"name",	"camp",	"cell",
            "cent",	"coal",	"coat",	"crop",	"dear",	"call",	"dust",	"fair",	"feed",	"flew",	"does",
            "Jane",	"join",	"jump",	"laid",	"loud",	"Mike",	"mine",	"neck",	"news",	"nice",	"noun",
            "paid",	"poem",	"rate",	"rise",	"seat",	"shot",	"slow",	"sort",	"till",	"tube",	"city",
            "cold",	"next",	"help",	"barn",	"bell",	"bowl",	"done",	"door",	"draw",	"deer",	"desk",
            "drew",	"down",	"flow",	"hung",	"lake",	"mass",	"mile",	"ever",	"here",	"nest",	"push",
            "root",	"face",	"sail",	"save",	"shop",	"swim",	"tone",	"tool",	"view",	"whom",	"each",
            "wore", "ants", "Asia", "feel",	"feet",	"fire",	"cave",	"clay",	"crew",	"fish",	"five",	"hall",
            "hunt",	"kill",	"lift",	"lion",	"lose",	"Mama",	"Mark",	"food",	"park",	"post",	"roll",
            "roof",	"shut",	"form",	"suit",	"four",	"vast",	"wash",	"weak",	"Aunt",	"cage",	"cake",
            "club",	"cook",	"Dick",	"flag",	"gate",	"hide",	"gave",	"back",	"lips",	"grow",	"Papa",
            "half",	"pipe",	"pole",	"pond",	"rays",	"hand",	"sang",	"sick",	"hard",	"high",	"wise",
            "bare",	"bark",	"bent",	"bill",	"blew",	"idea",	"card",	"date",	"duck",	"John",	"keep",
            "fuel",	"kind",	"leaf",	"load",	"meal",	"mice",	"noon",	"pack",	"knew",	"pine",	"pink",
            "pool",	"pure",	"rice",	"land",	"warn",	"wool",	"home",	"Andy",	"bean",	"burn",	"bush",
            "life",	"dirt",	"live",	"mean",	"gain",	"July",	"June",	"lack",	"lamp",	"luck",	"mail",
            "pain",	"move",	"near",	"once",	"pile",	"pony",	"silk",	"task",	"open",	"page",	"tent",
            "thee",	"play",	"belt",	"bite",	"dish",	"even",	"rest",	"earn",	"Eddy",	"gift",	"hang",
            "herd",	"loss",	"room",	"Mars",	"mood",	"plus",	"poet",	"came",	"only",	"swam",	"tank",
            "tape",	"thou",	"seen",	"vote",	"zero",	"atom",	"find",	"bend",	"soon",	"dawn",	"dull",
            "duty",	"firm",	"also",	"sure",	"Fred",	"frog",	"gulf",	"told",	"horn",	"took",	"Jeff",
            "Ohio",	"pale",	"Pole",	"port",	"pour",	"rear",	"roar",	"sink",	"into",	"tide",	"torn",
            "calm",	"cast",	"doll",	"film",	"fort",	"kids",	"tree",	"mill",	"nuts",	"rush",	"sale",
            "slip",	"soap",	"spin",	"over",	"trap",	"tune",	"wolf", "turn"},

            /*Words of 5 letters*/{"whose", "money", "smile", "solid", "women", "stage", "steam", "horse", "wrote",
            "usual", "vowel", "ahead", "worth", "angle", "other", "apple", "could", "night", "sound", "blood", "board", "broad",
            "chart", "clock", "close", "order", "break", "brown", "least", "leave", "event", "cause", "fence", "fifty", "clean",
            "giant", "grain", "coast", "hurry", "knife", "water", "Latin", "lunch", "paper", "cover", "cross", "model", "parts",
            "still", "peace", "plate", "point", "death", "drive", "fight", "ready", "score", "sheet", "force", "smell", "smoke",
            "spell", "storm", "sweet", "fresh", "threw", "throw", "never", "guess", "track", "trail", "upper", "Henry", "wagon",
            "wheat", "music", "again", "piece", "agree", "plant", "about", "power", "quite", "block", "every", "brain", "brave",
            "level", "early", "climb", "earth", "meant", "drawn", "eaten", "enemy", "enter", "extra", "funny", "river", "needs",
            "short", "shown", "laugh", "round", "since", "local", "party", "lying", "magic", "shall", "pound", "place", "quiet",
            "slide", "price", "prove", "radio", "after", "rough", "scene", "serve", "space", "stand", "skill", "start", "taste",
            "thank", "state", "title", "story", "stood", "sense", "where", "avoid", "sharp", "sight", "taken", "which", "court",
            "cream", "daily", "table", "doubt", "dozen", "dream", "exact", "today", "flies", "frame", "spent", "stick", "India",
            "stone", "third", "while", "teeth", "loose", "outer", "paint", "great", "Paris", "thick", "tried", "train", "voice",
            "right", "there", "ruler", "Sally", "watch", "wrong", "Spain", "these", "alike", "whale", "apart", "allow", "large",
            "until", "begun", "basic", "thing", "blank", "using", "white", "bread", "chain", "chest", "chair", "chief", "cloth",
            "Dutch", "cloud", "whole", "globe", "Japan", "count", "dance", "world", "Louis", "March", "catch", "child", "Negro",
            "enjoy", "occur", "ought", "equal", "clear", "forth", "color", "pitch", "would", "press", "grown", "queen", "ranch",
            "dried", "saved", "shade", "shirt", "shoot", "snake", "straw", "strip", "teach", "tears", "tight", "front", "truth",
            "union", "young", "eight", "alone", "aloud", "write", "arrow", "aside", "basis", "major", "Betsy", "brush", "given",
            "burst", "metal", "think", "green", "older", "birds", "grass", "graph", "group", "Peter", "house", "quick", "happy",
            "those", "motor", "mouse", "offer", "orbit", "human", "bring", "build", "piano", "built", "scale", "three", "refer",
            "route", "sheep", "slept", "spite", "stuck", "swing", "carry", "shore", "check", "class", "solve", "topic", "tower",
            "trick", "waste", "worry", "worse", "youth", "April", "aware", "badly", "spend", "steel", "sugar", "blind", "bound",
            "curve", "might", "tired", "total", "touch", "trade", "fewer", "fifth", "truck", "grade", "twice", "heard", "Jones",
            "judge", "uncle", "lucky", "value", "lower", "visit", "nails", "owner", "pilot", "doing", "wheel", "porch", "maybe",
            "prize", "above", "sport", "steep", "stove", "below", "month", "alive", "angry", "mouth", "trace", "tribe", "trunk",
            "first", "weigh", "among", "Billy", "broke", "north", "cabin", "birth", "brass", "brief", "crack", "David", "ocean",
            "dirty", "began", "being", "eager", "known", "field", "flame", "forty", "plane", "crowd", "reach", "fully", "goose",
            "guard", "seems", "dress", "hello", "drink", "drove", "black", "movie", "noted", "empty", "seven", "shape", "final",
            "sides", "pupil", "fruit", "Greek", "guide", "shelf", "shine", "floor", "slabs", "slave", "split", "stems", "stock",
            "swept", "sleep", "later", "learn", "acres", "adult", "brick", "south", "canal", "Casey", "speak", "chose", "claws",
            "coach", "Danny", "depth", "speed", "Egypt", "Ellen", "exist", "along", "folks", "under", "habit", "Harry", "image",
            "store", "label", "glass", "lungs", "noise", "Mount", "light", "pride", "rhyme", "rocky", "found", "plain", "shake",
            "shout", "silly", "small", "slope", "proud", "solar", "raise", "stiff", "swung", "tales", "thumb", "range", "heart",
            "heavy", "means", "share"},

            /*Words of 6 letters*/{"choice", "circus","cowboy", "giving","depend", "differ", "beauty","second","belong",
            "factor", "bigger", "forgot", "frozen", "bottle", "gather","gentle", "simple", "hidden","honour", "hardly",
            "letter", "corner", "layers", "coffee", "around", "lonely","indeed", "joined", "merely", "slowly", "native",
            "detail", "during", "driver", "orange", "having", "larger","partly", "across", "decide", "flight", "nation",
            "flower", "forget", "fourth", "German", "rabbit", "nature","golden", "rising", "rocket", "living", "handle",
            "shadow", "height", "engine", "office", "farmer", "spoken","faster", "parent", "Sunday", "length", "listen",
            "thirty","thread", "throat", "leader", "likely", "finger","making", "master", "public", "report", "people",
            "anyway", "muscle", "nearby", "atomic", "author", "garden","nobody", "bottom", "strong", "plenty", "happen",
            "summer","colony", "couple", "create", "rubber", "higher","system", "Edward", "failed", "fallen", "middle",
            "ground", "seeing", "minute", "simply", "silent", "island", "locate", "sister", "smooth", "mighty", "mirror",
            "source", "modern", "needle", "nodded", "moment", "oldest", "supper", "speech", "States", "should", "string",
            "nearly", "Indian", "itself", "mother", "repeat", "review", "object", "method", "enough", "almost", "centre",
            "though", "unless", "useful", "before", "longer", "rather", "theory", "thrown", "asleep", "attack", "period",
            "upward", "battle", "please", "coming", "pretty", "accept", "active", "affect", "reason", "wonder", "bridge",
            "worker", "charge", "record", "common", "winter", "copper", "castle", "region", "result", "design", "driven",
            "direct", "return", "within", "fairly", "branch", "breath", "escape", "cannot", "fellow", "headed", "fought",
            "hollow", "income", "matter", "single", "family", "growth", "animal", "magnet", "health", "beside", "closer",
            "obtain", "origin", "bright", "toward", "plural", "moving", "father", "danger", "lovely", "powder", "spring",
            "purple", "degree", "reader", "remove", "salmon", "screen", "seldom", "select", "spider", "silver", "stairs",
            "stared", "manner", "divide", "double", "mostly", "square", "pencil", "planet", "pocket", "police", "caught",
            "needed", "choose", "Wilson", "remain", "aboard", "actual", "arrive", "riding", "easier", "effect", "spread",
            "entire", "expect", "search", "buried", "camera", "secret", "Daniel", "series", "street", "circle", "signal",
            "notice", "finish", "eleven", "fierce", "social", "softly", "struck", "former", "travel", "either", "taught",
            "future", "person", "inside", "Greece", "tongue", "easily", "hungry", "change", "Alaska", "United", "window",
            "jungle", "labour", "mainly", "basket", "mental", "weight", "nearer", "liquid", "Canada", "chosen", "answer",
            "market", "member", "Mexico", "energy", "Europe", "motion", "Russia", "saddle", "settle", "myself", "except",
            "effort", "Africa", "yellow", "action", "afraid", "oxygen", "gently", "harder", "famous", "phrase", "troops",
            "voyage", "widely", "writer", "amount", "anyone", "advice", "August", "Autumn", "border", "breeze", "lesson",
            "proper", "became", "become", "figure", "beyond", "course", "damage", "season", "deeply", "church", "little",
            "donkey", "forest", "column", "follow", "facing", "recent", "finest", "rhythm", "garage", "cotton", "French",
            "hunter", "safety", "behind", "desert", "shells", "stream", "Martin", "melted", "memory", "supply", "monkey",
            "spirit", "Norway", "steady", "palace", "plates", "poetry", "strike", "recall", "sudden", "symbol", "rubbed",
            "dinner", "volume", "scared", "doctor", "twelve", "twenty", "slight", "dollar", "valley", "broken", "George",
            "wooden", "friend", "number", "butter", "cattle", "carbon", "school", "chance", "vapour", "wealth", "cheese",
            "better"},

            /*Words of 7 letters*/{"pattern", "similar","halfway", "picture", "strange", "machine","evening", "subject",
            "Johnson","express", "suppose", "teacher", "Germany", "greatly", "helpful", "correct","mistake", "process",
            "husband","surface", "perfect", "measure", "passage", "percent", "planned","further", "leather", "forward",
            "because","trouble", "printed", "program", "hundred", "herself","musical", "various", "general", "village",
            "leaving","greater", "society", "another", "morning", "problem","England", "quickly", "stomach", "exactly",
            "natural","sitting", "prepare", "instead", "tightly", "prevent","nearest", "soldier", "explain", "visitor",
            "success","realize", "receive", "younger", "observe", "Pacific","finally", "applied", "usually", "largest",
            "popular","brought", "rapidly", "shorter", "silence", "breathe","slipped", "student", "studied", "chamber",
            "command","country", "article", "careful", "suggest", "carried","ancient", "himself", "serious", "service",
            "equally","equator", "central", "Charles", "chicken", "provide","purpose", "putting", "quietly", "weather",
            "cutting","whether", "diagram", "gravity", "without", "regular","related", "harbour", "replied", "driving",
            "support","compare", "fifteen", "bicycle", "blanket", "limited","contain", "managed", "buffalo", "missing",
            "mixture","foreign", "present", "nervous", "product", "October","officer", "collect", "opinion", "package",
            "however","plastic", "combine", "complex", "getting", "private","nothing", "curious", "refused", "hurried",
            "writing","distant", "Russian", "Italian", "William", "examine","shelter", "journey", "station", "feature",
            "running","somehow", "western", "hearing", "highway", "improve","British", "dropped", "written", "typical",
            "unhappy","victory", "massage", "welcome", "whistle", "brother","worried", "wrapped", "ability", "element",
            "married","thought", "attempt", "produce", "farther", "average","balance", "quarter", "numeral", "variety",
            "against","replace", "outline", "capital", "Richard", "cookies","customs", "history", "already", "between",
            "century","America", "someone", "setting", "respect", "clothes","captain", "smaller", "imagine", "include",
            "stretch","stepped", "grabbed", "beneath", "happily", "control","heading", "special", "company", "instant",
            "January","traffic", "unusual", "discuss", "science", "tonight","earlier", "account", "chapter", "mission",
            "unknown","balloon", "section", "willing", "Chinese", "clearly","excited", "biggest", "climate", "require",
            "factory","current", "anybody", "closely", "arrange", "kitchen","freedom", "shaking", "shallow", "several",
            "example","develop", "certain", "Chicago", "through", "compass","species", "highest", "citizen", "college",
            "consist","courage", "tobacco", "outside", "perhaps", "treated",
            "explore", "stopped", "vessels", "library","disease", "Florida"},

            /*Words of 8 letters*/{"becoming", "industry", "instance", "happened", "directly", "gasoline",
            "discover", "creature", "practice", "whatever", "straight", "whenever", "interest", "Atlantic", "football", "composed",
            "properly", "entirely", "sometime", "national", "frighten", "function", "ordinary", "military", "parallel", "possible", "elephant",
            "negative", "evidence", "baseball", "yourself", "identity", "fastened", "believed", "pleasure", "invented", "building",
            "involved", "pleasant", "separate", "addition", "tropical", "previous", "probably", "vertical", "potatoes", "exciting", "everyone",
            "thousand", "property", "question", "minerals", "medicine", "material", "somebody", "specific", "describe", "mountain", "language",
            "personal", "physical", "although", "chemical", "stranger", "struggle", "movement", "syllable", "powerful", "progress", "contrast",
            "clothing", "congress", "railhead", "pictured", "settlers", "shinning", "universe", "planning", "complete", "business", "exchange",
            "daughter", "research", "shoulder", "smallest", "floating", "accurate", "children", "actually", "division", "studying", "recently",
            "stronger", "greatest", "slightly", "Illinois", "solution", "Saturday", "sunlight", "swimming", "electric", "captured", "southern",
            "sentence", "changing", "terrible", "European", "original", "declared", "diameter", "valuable", "opposite", "official", "Virginia",
            "standard", "wherever", "positive", "possibly", "engineer", "promised", "strength", "feathers", "activity", "distance", "anywhere",
            "accident", "attached", "audience", "fighting", "alphabet", "surprise", "exercise", "compound", "simplest", "birthday", "triangle",
            "friendly", "tomorrow", "handsome", "consider", "familiar", "anything", "pressure", "hospital", "Columbus", "interior", "together",
            "increase", "indicate", "location", "remember", "suddenly", "position", "darkness"},

            /*Words of 9 letters*/{"continued","particles", "important", "wonderful", "education", "statement",
            "essential","disappear", "breathing", "whispered", "direction", "consonant", "fireplace", "molecular", "equipment",
            "operation", "neighbour", "organized","favourite", "necessary", "recognize", "establish", "paragraph", "certainly",
            "carefully", "difficult", "classroom", "knowledge", "adventure", "apartment", "principal", "according", "religious",
            "continent", "behaviour", "community", "structure", "political", "generally", "vegetable", "situation", "ourselves",
            "discovery", "machinery", "gradually", "policeman", "newspaper", "afternoon", "practical", "concerned", "connected",
            "everybody", "telephone", "naturally", "exclaimed", "president", "represent", "condition", "satisfied", "forgotten",
            "selection", "including", "perfectly", "therefore", "furniture", "underline", "correctly", "excellent", "Christmas",
            "something", "different", "somewhere", "primitive", "principle", "character", "yesterday", "scientist", "breakfast"
                    ,"substance", "dangerous", "adjective", "influence", "determine", "beautiful", "announced", "available", "attention",
            "beginning",
            "eventually", "additional", "remarkable", "protection", "atmosphere", "surrounded", "instrument", "throughout",
            "experiment",
            "satellites", "appearance", "especially", "successful", "particular", "importance", "impossible", "automotive",
            "difficulty",
            "difference", "industrial", "introduced", "constantly", "everything", "individual", "expression", "California",
            "completely",
            "production", "mysterious", "excitement", "discussion", "themselves", "scientific", "definition", "population",
            "University",
            "government", "television", "everywhere", "frequently", "experience"}};

    /**
     * Single generator shared by every getWord call on this instance. It is final, so it is never
     * replaced, but getWord reseeds it before each draw, so the draws do not follow one continuing
     * sequence from construction.
     */
    private final Random mRandomValue = new Random();

    /**
     * Returns a lowercase word whose length depends on the score. The score picks a group, and
     * then a uniformly random position in that group picks the word. Because the lowercase form is
     * returned, an entry listed in two casings, such as "may" and "May", is drawn twice as often
     * as a single entry of its group. The score is expected to be zero or more, as the index step
     * below shows.
     */
    public String getWord(int score)
    {
        // Seeds from the nanosecond clock on every call, so the word drawn depends on when the
        // call happens rather than on earlier draws. Two calls that read the same nanoTime value
        // would pick the same position in the same group.
        mRandomValue.setSeed(System.nanoTime());

        // Word length cycles from 3 to 9 letters as the score grows
        int length = ((score % 20) / 3) + 3;
        // Trace of the formula above. Scores 0 to 2 give 0 / 3 = 0 and length 3, and scores 3 to 5
        // give length 4. Score 47 gives 47 % 20 = 7, then 7 / 3 = 2 and length 5. Scores 18 and 19
        // give 6 and length 9, and score 20 gives 0 and starts again at 3. Each length from 3 to 8
        // covers three scores in every twenty, but length 9 covers only two. The cap holds length
        // at nine, the longest group.
        if(length > 9)
            length = 9;

        // Turns the length into a group position that matches the layout of dictionary, where
        // length 3 is group 0 and length 9 is group 6. A negative score breaks this because Java's
        // % keeps the sign: score -5 gives -5 % 20 = -5, then -5 / 3 = -1, length 2 and index -1,
        // which lies outside the array.
        int index = length - 3;

        // Holds the index at 6, the last of the seven groups, so it never points past the end of
        // dictionary.
        if(index > 6)
            index = 6;

        //Get the random word
        int indexword = mRandomValue.nextInt(dictionary[index].length);
        if(indexword > dictionary[index].length)
            indexword = dictionary[index].length - 1;


        // The entry is lowercased on the way out, so capitalised entries such as "Bob" or "Paris"
        // come back as "bob" and "paris". Because checkWord compares without case, the lowercase
        // form still matches the entry it came from.
        return dictionary[index][indexword].toLowerCase();
    }

    /**
     * Reports whether word is an entry of dictionary, ignoring case, by scanning only the group
     * that matches its length. word must not be null, since its length is read first. For example,
     * "Cat" has length 3, so group 0 is scanned and "cat" matches. "xyz" scans all of group 0 and
     * returns false. The empty string gives index -3 and returns false at once.
     */
    public boolean checkWord(String word)
    {
        // Result flag. It stays false unless the scan below finds an equal entry, so a word absent
        // from its group, or a group with no match at all, yields false.
        boolean cw= false;
        int length = word.length();
        // Caps the length at nine so that any word of ten or more letters is looked up in group 6,
        // the last one, where ten-letter entries such as "experiment" are stored. Without the cap,
        // a ten-letter word would give index 7 and point past the seven groups.
        if(length > 9)
            length = 9;

        // Uses the same length minus three rule as getWord, so a word is searched in the group
        // that getWord draws it from. For a ten-letter word the capped length of nine gives group
        // 6.
        int index = length - 3;

        // Words shorter than 3 letters are never in the dictionary
        if(index < 0)
            return false;

        // Linear scan of one group, so its cost grows with that group's size rather than with the
        // whole table. Comparing with equalsIgnoreCase lets "CAT", "cat" and "Cat" all match the
        // same entry, and it also matches entries stored capitalised, such as "Ann" against the
        // guess "ann".
        for(int i = 0; i < dictionary[index].length; i++)
            if(word.equalsIgnoreCase(dictionary[index][i]))
            {
                cw = true;
                // Stops at the first match. Later entries, including a second casing of the same
                // word such as "Mark" after "mark", cannot change the result, so duplicates have
                // no effect here.
                break;
            }

        // Returns the flag set by the scan. It is true after the first match and false when the
        // loop ran through the whole group without one, for example for a four-letter string such
        // as "zzzz" that is not in the list.
        return cw;
    }
}
