package su.ixneren.sourengine;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import net.minecraft.util.ResourceLocation;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import su.ixneren.sourengine.core.api.Core;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.tags.ITag;
import su.ixneren.sourengine.core.api.tags.ITagSpan;

public final class IxneRenMarkupParser {
    public static final List<Throwable> errors;
    public static final String keyString;
    public static final Pattern openTagPattern;
    private static final DocumentBuilder documentBuilder;
    private static final Pattern closeTagPattern;
    private static final Pattern attributePattern;
    private static final Pattern whitespacePattern;
    private static final Set<String> knownTags;
    public static boolean enabled;
    private static final String[] encryptedStrings;
    private static final String[] decryptedStrings;

    static {
        try {
            long key = 37793470578725L;
            String[] strings = new String[20];
            int count = 0;
            String packed = "";
            int packedLength = "".length();
            char chunkLength = '\u0005';
            int offset = -1;
            boolean secondPart = false;
            // the encrypted strings are stored as length-prefixed, XOR-masked chunks of two packed strings
            while (true) {
                offset++;
                char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
                int position = 0;
                do {
                    int mask;
                    switch (position % 7) {
                        case 0:
                            mask = 20;
                            break;
                        case 1:
                            mask = 4;
                            break;
                        case 2:
                            mask = 97;
                            break;
                        case 3:
                            mask = 6;
                            break;
                        case 4:
                            mask = 56;
                            break;
                        case 5:
                            mask = 81;
                            break;
                        default:
                            mask = 40;
                            break;
                    }
                    chars[position] = (char) (chars[position] ^ mask);
                    position++;
                } while (position < chars.length);
                strings[count++] = new String(chars).intern();
                if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    continue;
                }
                if (secondPart) {
                    break;
                }
                packed = "";
                packedLength = "".length();
                chunkLength = '\u0005';
                offset = -1;
                secondPart = true;
            }
            encryptedStrings = strings;
            decryptedStrings = new String[20];
            keyString = decodeString(-2053365421, 2053352087, (int) key);
            errors = new ArrayList<>();

            Object[] openArgs = IxneRenReflection.args(decodeString(-2053342620 - 22790, -2053342620 - 9542,
                    (int) key));
            Method openCompile = IxneRenReflection.method(-9119429585701584007L, key);
            Pattern openPattern;
            try {
                openPattern = (Pattern) openCompile.invoke(null, openArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            openTagPattern = openPattern;

            Object[] closeArgs = IxneRenReflection.args(decodeString(-2053342620 - 22794, 2053342620 + 29567,
                    (int) key));
            Method closeCompile = IxneRenReflection.method(-9119429585701584007L, key);
            Pattern closePattern;
            try {
                closePattern = (Pattern) closeCompile.invoke(null, closeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            closeTagPattern = closePattern;

            Object[] attributeArgs = IxneRenReflection.args(decodeString(-2053342620 - 22791, 2053342620 + 358,
                    (int) key));
            Method attributeCompile = IxneRenReflection.method(-9119429585701584007L, key);
            Pattern attributesPattern;
            try {
                attributesPattern = (Pattern) attributeCompile.invoke(null, attributeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            attributePattern = attributesPattern;

            Object[] whitespaceArgs = IxneRenReflection.args(decodeString(-2053342620 - 22803, 2053342620 + 17848,
                    (int) key));
            Method whitespaceCompile = IxneRenReflection.method(-9119429585701584007L, key);
            Pattern spacePattern;
            try {
                spacePattern = (Pattern) whitespaceCompile.invoke(null, whitespaceArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            whitespacePattern = spacePattern;

            Object[] tagSetArgs = IxneRenReflection.noArgs();
            Method tagSetMethod = IxneRenReflection.method(-9142558767378979137L, key);
            Set<String> tagSet;
            try {
                tagSet = (Set<String>) tagSetMethod.invoke(null, tagSetArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            knownTags = new HashSet<>(tagSet);

            Object firstTarget = IxneRenReflection.field(-9183940475543822385L, key).get(null);
            Object[] firstArgs = IxneRenReflection.args(decodeString(-2053342620 - 22812, -2053342620 - -929,
                    (int) key));
            Method firstAdd = IxneRenReflection.method(-9174670708860012752L, key);
            try {
                firstAdd.invoke(firstTarget, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object secondTarget = IxneRenReflection.field(-9183940475543822385L, key).get(null);
            Object[] secondArgs = IxneRenReflection.args(decodeString(-2053342620 - 22796, -2053342620 - 3031,
                    (int) key));
            Method secondAdd = IxneRenReflection.method(-9174670708860012752L, key);
            try {
                secondAdd.invoke(secondTarget, secondArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object thirdTarget = IxneRenReflection.field(-9183940475543822385L, key).get(null);
            Object[] thirdArgs = IxneRenReflection.args(decodeString(-2053342620 - 22799, 2053342620 + 11837,
                    (int) key));
            Method thirdAdd = IxneRenReflection.method(-9174670708860012752L, key);
            try {
                thirdAdd.invoke(thirdTarget, thirdArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object fourthTarget = IxneRenReflection.field(-9183940475543822385L, key).get(null);
            Object[] fourthArgs = IxneRenReflection.args(decodeString(-2053342620 - 22809, 2053342620 + 20668,
                    (int) key));
            Method fourthAdd = IxneRenReflection.method(-9174670708860012752L, key);
            try {
                fourthAdd.invoke(fourthTarget, fourthArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] factoryArgs = IxneRenReflection.noArgs();
            Method newFactory = IxneRenReflection.method(-9124295146902511399L, key);
            DocumentBuilderFactory factory;
            try {
                factory = (DocumentBuilderFactory) newFactory.invoke(null, factoryArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            try {
                // external entities and DTDs are never loaded
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                Object[] builderArgs = IxneRenReflection.noArgs();
                Method newBuilder = IxneRenReflection.method(-9130688928568353610L, key);
                DocumentBuilder builder;
                try {
                    builder = (DocumentBuilder) newBuilder.invoke(factory, builderArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                documentBuilder = builder;
            } catch (ParserConfigurationException e) {
                throw new RuntimeException(e);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static IComponent parseComponent(byte[] bytes) {
        try {
            long key = 52039398164187L;
            Object[] parseArgs = IxneRenReflection.args(bytes, (Core) null);
            Method parse = IxneRenReflection.method(-8681453319461754068L, key);
            try {
                return (IComponent) parse.invoke(null, parseArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static IComponent loadComponent(ResourceLocation location, IxneRenContext context) {
        try {
            long key = 26614438564987L;
            try {
                Object[] resourceArgs = IxneRenReflection.args(location);
                Method openResource = IxneRenReflection.method(1537146512534283270L, key);
                Object resource;
                try {
                    resource = openResource.invoke(null, resourceArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] readArgs = IxneRenReflection.args(decodeString(1473751080 + 3289, 1473751080 + 14011,
                        (int) key), "");
                Method read = IxneRenReflection.method(1443638757048924229L, key);
                Object content;
                try {
                    content = read.invoke(resource, readArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] parseArgs = IxneRenReflection.args(content, context);
                Method parse = IxneRenReflection.method(1492719360251090496L, key);
                try {
                    return (IComponent) parse.invoke(null, parseArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } catch (Throwable e) {
                int messageId = 1473751080 + 3308;
                Object[] reportArgs = IxneRenReflection.noArgs();
                Method report = IxneRenReflection.method(1494123930447266598L, key);
                try {
                    report.invoke(e, reportArgs);
                } catch (InvocationTargetException e1) {
                    throw e1.getTargetException();
                }
                Object[] fallbackArgs = IxneRenReflection.args(decodeString(messageId, -1473751080 - 8598, (int) key));
                Method fallback = IxneRenReflection.method(1505670092498067673L, key);
                try {
                    return (IxneRenFallbackComponent) fallback.invoke(null, fallbackArgs);
                } catch (InvocationTargetException e1) {
                    throw e1.getTargetException();
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static IComponent parseComponent(byte[] bytes, IxneRenContext context) {
        try {
            long key = 108143904873280L;
            String text = new String(bytes, (Charset) IxneRenReflection.field(-2728803846411693260L, key).get(null));
            Object[] cleanArgs = IxneRenReflection.args(decodeString(-923257080 + -(char) -17202,
                    -923388150 - -(char) -9522, (int) key), "");
            Method clean = IxneRenReflection.method(-2651582642607884418L, key);
            Object cleaned;
            try {
                cleaned = clean.invoke(text, cleanArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] parseArgs = IxneRenReflection.args(cleaned, context);
            Method parse = IxneRenReflection.method(-2626638484831626885L, key);
            try {
                return (IComponent) parse.invoke(null, parseArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static IComponent parseComponent(byte[] bytes, Core core) {
        try {
            long key = 43683482256330L;
            String text = new String(bytes, (Charset) IxneRenReflection.field(4803954034330356670L, key).get(null));
            Object[] cleanArgs = IxneRenReflection.args(decodeString(630184560 - (char) -2102,
                    630184560 - (char) -8663, (int) key), "");
            Method clean = IxneRenReflection.method(4880189246657949684L, key);
            Object cleaned;
            try {
                cleaned = clean.invoke(text, cleanArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] parseArgs = IxneRenReflection.args(cleaned, core);
            Method parse = IxneRenReflection.method(4805932779060993425L, key);
            try {
                return (IComponent) parse.invoke(null, parseArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static IComponent parseComponent(String markup, Core core) {
        try {
            long key = 77052942402809L;
            int counter = IxneRenGuard.counter;
            Object[] xmlArgs = IxneRenReflection.args(markup);
            Method parseXml = IxneRenReflection.method(-4320721335508467907L, key);
            Object root;
            try {
                root = parseXml.invoke(null, xmlArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] stateArgs = IxneRenReflection.noArgs();
            Method newState = IxneRenReflection.method(-4192822492495134193L, key);
            Object state;
            try {
                state = newState.invoke(null, stateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] nodeArgs = IxneRenReflection.args(root, state, core);
            Method parseNode = IxneRenReflection.method(-4199739153480446667L, key);
            IComponent component;
            try {
                component = (IComponent) parseNode.invoke(null, nodeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (counter == 0 && core == null) {
                return component;
            }
            Object[] finishArgs = IxneRenReflection.noArgs();
            Method finish = IxneRenReflection.method(-4313457518161820911L, key);
            try {
                finish.invoke(core, finishArgs);
                return component;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static IComponent parseComponent(String markup) {
        try {
            long key = 46745943168594L;
            Object[] parseArgs = IxneRenReflection.args(markup, (Core) null);
            Method parse = IxneRenReflection.method(6280858329114806281L, key);
            try {
                return (IComponent) parse.invoke(null, parseArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static IComponent parseComponent(String markup, IxneRenContext context) {
        try {
            long key = 87291630439108L;
            Object[] coreArgs = IxneRenReflection.noArgs();
            Method getCore = IxneRenReflection.method(-3768102479484780184L, key);
            Object core;
            try {
                core = getCore.invoke(context, coreArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] parseArgs = IxneRenReflection.args(markup, core);
            Method parse = IxneRenReflection.method(-3766009050589260641L, key);
            try {
                return (IComponent) parse.invoke(null, parseArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static List<IComponent> parseChildren(NodeList nodes, IxneRenParseState state, Core core) {
        try {
            long key = 126563952083849L;
            int counter = IxneRenGuard.counter;
            Object[] lengthArgs = IxneRenReflection.noArgs();
            Method getLength = IxneRenReflection.method(-4429213231269698852L, key);
            int length;
            try {
                length = (Integer) getLength.invoke(nodes, lengthArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            List<IComponent> components = new ArrayList<>(length);
            int index = 0;
            while (index < length) {
                Object[] itemArgs = IxneRenReflection.args(index);
                Method item = IxneRenReflection.method(-4401403123455654340L, key);
                Object child;
                try {
                    child = item.invoke(nodes, itemArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] parseArgs = IxneRenReflection.args(child, state, core);
                Method parse = IxneRenReflection.method(-4411361107133167035L, key);
                IComponent component;
                try {
                    component = (IComponent) parse.invoke(null, parseArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (counter != 0) {
                    break;
                }
                if (component != null) {
                    Object[] addArgs = IxneRenReflection.args(component);
                    Method add = IxneRenReflection.method(-4327030788230006986L, key);
                    try {
                        add.invoke(components, addArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                index++;
            }
            return components;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static String collectText(NodeList nodes) {
        try {
            long key = 75044029116203L;
            int counter = IxneRenGuard.counter;
            StringBuilder builder = new StringBuilder();
            Object[] lengthArgs = IxneRenReflection.noArgs();
            Method getLength = IxneRenReflection.method(-5896776160785674626L, key);
            int length;
            try {
                length = (Integer) getLength.invoke(nodes, lengthArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            int index = 0;
            while (index < length) {
                Object[] itemArgs = IxneRenReflection.args(index);
                Method item = IxneRenReflection.method(-5888134945583076706L, key);
                Node node;
                try {
                    node = (Node) item.invoke(nodes, itemArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (counter != 0) {
                    break;
                }
                Object[] typeArgs = IxneRenReflection.noArgs();
                Method getType = IxneRenReflection.method(-5794386352871214004L, key);
                short nodeType;
                try {
                    nodeType = (Short) getType.invoke(node, typeArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // only text nodes contribute
                if (nodeType == Node.TEXT_NODE) {
                    Object[] valueArgs = IxneRenReflection.noArgs();
                    Method getValue = IxneRenReflection.method(-5775232943911803574L, key);
                    Object value;
                    try {
                        value = getValue.invoke(node, valueArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] appendArgs = IxneRenReflection.args(value);
                    Method append = IxneRenReflection.method(-5859892236012290348L, key);
                    try {
                        append.invoke(builder, appendArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                index++;
            }
            Object[] textArgs = IxneRenReflection.noArgs();
            Method toText = IxneRenReflection.method(-5896667586328312987L, key);
            String text;
            try {
                text = (String) toText.invoke(builder, textArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (IxneRenToggle.state) {
                counter++;
                IxneRenGuard.counter = counter;
            }
            return text;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static IComponent parseNode(Node node, IxneRenParseState state, Core core) {
        try {
            long key = 34038516681338L;
            int counter = IxneRenGuard.counter;
            short nodeType;
            if (counter == 0 && node == null) {
                nodeType = Short.MIN_VALUE;
            } else {
                Object[] typeArgs = IxneRenReflection.noArgs();
                Method getType = IxneRenReflection.method(776711482254414109L, key);
                try {
                    nodeType = (Short) getType.invoke(node, typeArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            switch (nodeType) {
                case Node.ELEMENT_NODE:
                    {
                        Object[] nameArgs = IxneRenReflection.noArgs();
                        Method getName = IxneRenReflection.method(858467253281322861L, key);
                        String tagName;
                        try {
                            tagName = (String) getName.invoke(node, nameArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] attributeArgs = IxneRenReflection.args((Element) node);
                        Method readAttributes = IxneRenReflection.method(858094295438828927L, key);
                        IxneRenAttributes attributes;
                        try {
                            attributes = (IxneRenAttributes) readAttributes.invoke(null, attributeArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (counter == 0) {
                            Object[] customArgs = IxneRenReflection.args(tagName);
                            Method isCustom = IxneRenReflection.method(775677646829639588L, key);
                            boolean custom;
                            try {
                                custom = (Boolean) isCustom.invoke(null, customArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            if (custom) {
                                Object[] createArgs = IxneRenReflection.args(tagName, node, state, attributes, core);
                                Method create = IxneRenReflection.method(778046504753781534L, key);
                                try {
                                    return (IComponent) create.invoke(null, createArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                        }
                        Object[] styleArgs = IxneRenReflection.args(attributes);
                        Method applyStyle = IxneRenReflection.method(812388308725888835L, key);
                        Object style;
                        try {
                            style = applyStyle.invoke(state, styleArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] childArgs = IxneRenReflection.noArgs();
                        Method getChildren = IxneRenReflection.method(783739743132788503L, key);
                        Object childNodes;
                        try {
                            childNodes = getChildren.invoke(node, childArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] parseArgs = IxneRenReflection.args(childNodes, state, core);
                        Method parseChildren = IxneRenReflection.method(769894055057471125L, key);
                        Object children;
                        try {
                            children = parseChildren.invoke(null, parseArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] tagArgs = IxneRenReflection.args(tagName, core, style, children);
                        Method createTag = IxneRenReflection.method(815142944586518931L, key);
                        try {
                            return (ITag) createTag.invoke(null, tagArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                case Node.TEXT_NODE:
                    {
                        Object[] valueArgs = IxneRenReflection.noArgs();
                        Method getValue = IxneRenReflection.method(759730141378134043L, key);
                        Object value;
                        try {
                            value = getValue.invoke(node, valueArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] textArgs = IxneRenReflection.noArgs();
                        Method toText = IxneRenReflection.method(757041944034099051L, key);
                        String text;
                        try {
                            text = (String) toText.invoke(value, textArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] emptyArgs = IxneRenReflection.noArgs();
                        Method isEmpty = IxneRenReflection.method(858402520980177014L, key);
                        boolean empty;
                        try {
                            empty = (Boolean) isEmpty.invoke(text, emptyArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (empty) {
                            return null;
                        }
                        Object[] spanArgs = IxneRenReflection.args(core, text);
                        Method createSpan = IxneRenReflection.method(795549082254733683L, key);
                        try {
                            return (ITagSpan) createSpan.invoke(null, spanArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                default:
                    {
                        Object[] describeArgs = IxneRenReflection.args(node);
                        Method describe = IxneRenReflection.method(791524759064179938L, key);
                        Object description;
                        try {
                            description = describe.invoke(null, describeArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] spanArgs = IxneRenReflection.args(core, description);
                        Method createSpan = IxneRenReflection.method(795549082254733683L, key);
                        try {
                            return (ITagSpan) createSpan.invoke(null, spanArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static String formatMarkup(String markup) {
        try {
            long key = 37132396275439L;
            int counter = IxneRenGuard.counter;
            Object[] charsArgs = IxneRenReflection.noArgs();
            Method toChars = IxneRenReflection.method(2873023088377510010L, key);
            char[] chars;
            try {
                chars = (char[]) toChars.invoke(markup, charsArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            String[] replacements = new String[chars.length];
            int index = 1;
            // mark spaces after '>' and before '<'
            while (index < chars.length - 1) {
                check: {
                    char current = chars[index];
                    int expected = '>';
                    if (counter == 0) {
                        if (current == expected) {
                            if (chars[index + 1] != ' ') {
                                break check;
                            }
                            replacements[index + 1] = decodeString(1890946890 - 1977, -1890946890 - -2588, (int) key);
                            if (counter == 0) {
                                break check;
                            }
                            IxneRenToggle.state = !IxneRenToggle.state;
                        }
                        current = chars[index];
                        expected = '<';
                        if (current != expected) {
                            break check;
                        }
                        current = chars[index - 1];
                        expected = ' ';
                    }
                    if (current == expected) {
                        replacements[index - 1] = decodeString(1890946890 - 1972, -1890946890 - -740, (int) key);
                    }
                }
                index++;
                if (counter != 0) {
                    break;
                }
            }
            Object tagPattern = IxneRenReflection.field(2772339536042104555L, key).get(null);
            Object[] matcherArgs = IxneRenReflection.args(markup);
            Method newMatcher = IxneRenReflection.method(2877663996707879834L, key);
            Matcher matcher;
            try {
                matcher = (Matcher) newMatcher.invoke(tagPattern, matcherArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            StringBuilder builder = new StringBuilder();
            String tagName = null;
            int mode;
            while (true) {
                Object[] findArgs = IxneRenReflection.noArgs();
                Method find = IxneRenReflection.method(2878276294781719832L, key);
                boolean found;
                try {
                    found = (Boolean) find.invoke(matcher, findArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (found) {
                    Object[] groupArgs = IxneRenReflection.args(1);
                    Method group = IxneRenReflection.method(2868422900852887364L, key);
                    try {
                        tagName = (String) group.invoke(matcher, groupArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (counter != 0) {
                        mode = 1;
                        break;
                    }
                    boolean known = false;
                    if (tagName != null) {
                        Object tags = IxneRenReflection.field(2757915260417046789L, key).get(null);
                        Object[] containsArgs = IxneRenReflection.args(tagName);
                        Method contains = IxneRenReflection.method(2744045660646334223L, key);
                        try {
                            known = (Boolean) contains.invoke(tags, containsArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    if (!known) {
                        Object[] startArgs = IxneRenReflection.noArgs();
                        Method start = IxneRenReflection.method(2765396688867247845L, key);
                        int startIndex;
                        try {
                            startIndex = (Integer) start.invoke(matcher, startArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        replacements[startIndex] = decodeString(1890946890 - 1965, 1890946890 + 7373, (int) key);
                    }
                    if (counter == 0) {
                        continue;
                    }
                }
                Object closePattern = IxneRenReflection.field(2738296753738975476L, key).get(null);
                Object[] closeArgs = IxneRenReflection.args(markup);
                Method closeMatcher = IxneRenReflection.method(2877663996707879834L, key);
                try {
                    matcher = (Matcher) closeMatcher.invoke(closePattern, closeArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                mode = 0;
                break;
            }
            while (true) {
                if (mode != 0) {
                    boolean known = false;
                    if (tagName != null) {
                        Object tags = IxneRenReflection.field(2757915260417046789L, key).get(null);
                        Object[] containsArgs = IxneRenReflection.args(tagName);
                        Method contains = IxneRenReflection.method(2744045660646334223L, key);
                        try {
                            known = (Boolean) contains.invoke(tags, containsArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    if (!known) {
                        Object[] endArgs = IxneRenReflection.noArgs();
                        Method end = IxneRenReflection.method(2747796061025234301L, key);
                        int endIndex;
                        try {
                            endIndex = (Integer) end.invoke(matcher, endArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        replacements[endIndex - 1] = decodeString(1890946890 - 1966, -1890946890 - 21950, (int) key);
                    }
                    if (counter == 0) {
                        mode = 0;
                        continue;
                    }
                } else {
                    Object[] findArgs = IxneRenReflection.noArgs();
                    Method find = IxneRenReflection.method(2878276294781719832L, key);
                    boolean found;
                    try {
                        found = (Boolean) find.invoke(matcher, findArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (found) {
                        Object namePattern = IxneRenReflection.field(2853934558787606001L, key).get(null);
                        Object[] groupArgs = IxneRenReflection.args(1);
                        Method group = IxneRenReflection.method(2868422900852887364L, key);
                        Object groupValue;
                        try {
                            groupValue = group.invoke(matcher, groupArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] nameMatcherArgs = IxneRenReflection.args(groupValue);
                        Method nameMatcher = IxneRenReflection.method(2877663996707879834L, key);
                        Object nameMatch;
                        try {
                            nameMatch = nameMatcher.invoke(namePattern, nameMatcherArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] replaceArgs = IxneRenReflection.args("");
                        Method replaceAll = IxneRenReflection.method(2770511451798443213L, key);
                        try {
                            tagName = (String) replaceAll.invoke(nameMatch, replaceArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        mode = 1;
                        continue;
                    }
                }
                break;
            }
            int position = 0;
            while (position < replacements.length) {
                String replacement = replacements[position];
                append: {
                    if (counter == 0) {
                        if (counter != 0) {
                            return replacement;
                        }
                        if (replacement == null) {
                            Object[] charArgs = IxneRenReflection.args(chars[position]);
                            Method appendChar = IxneRenReflection.method(2855319862494708581L, key);
                            try {
                                appendChar.invoke(builder, charArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            break append;
                        }
                    }
                    Object[] stringArgs = IxneRenReflection.args(replacement);
                    Method appendString = IxneRenReflection.method(2839834626436003600L, key);
                    try {
                        appendString.invoke(builder, stringArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                position++;
                if (counter != 0) {
                    break;
                }
            }
            Object[] resultArgs = IxneRenReflection.noArgs();
            Method toText = IxneRenReflection.method(2877432476008958625L, key);
            try {
                return (String) toText.invoke(builder, resultArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static Node parseXml(String markup) {
        try {
            long key = 1069253410121L;
            Object logger = IxneRenReflection.field(4325340218884850887L, key).get(null);
            Object[] startArgs = IxneRenReflection.noArgs();
            Method start = IxneRenReflection.method(4413010620715152805L, key);
            try {
                start.invoke(logger, startArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            try {
                Object[] formatArgs = IxneRenReflection.args(markup);
                Method format = IxneRenReflection.method(4342930636091186929L, key);
                String formatted;
                try {
                    formatted = (String) format.invoke(null, formatArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                markup = formatted;
                StringBuilder builder = new StringBuilder();
                Object[] prefixArgs = IxneRenReflection.args(decodeString(193459320 - 22588, 193459320 - 14940, (int) key));
                Method appendPrefix = IxneRenReflection.method(4381791015697149110L, key);
                Object withPrefix;
                try {
                    withPrefix = appendPrefix.invoke(builder, prefixArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] markupArgs = IxneRenReflection.args(markup);
                Method appendMarkup = IxneRenReflection.method(4381791015697149110L, key);
                Object withMarkup;
                try {
                    withMarkup = appendMarkup.invoke(withPrefix, markupArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] suffixArgs = IxneRenReflection.args(decodeString(193459320 - 22592, -193459320 - -27510, (int) key));
                Method appendSuffix = IxneRenReflection.method(4381791015697149110L, key);
                Object withSuffix;
                try {
                    withSuffix = appendSuffix.invoke(withMarkup, suffixArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] textArgs = IxneRenReflection.noArgs();
                Method toText = IxneRenReflection.method(4343880900662907143L, key);
                Object text;
                try {
                    text = toText.invoke(withSuffix, textArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] bytesArgs = IxneRenReflection.args(IxneRenReflection.field(4334774014092883261L, key).get(null));
                Method getBytes = IxneRenReflection.method(4325584532979461628L, key);
                byte[] bytes;
                try {
                    bytes = (byte[]) getBytes.invoke(text, bytesArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
                Object builderInstance = IxneRenReflection.field(4455551072991941473L, key).get(null);
                Object[] parseArgs = IxneRenReflection.args(stream);
                Method parse = IxneRenReflection.method(4433412822355573716L, key);
                Document document;
                try {
                    document = (Document) parse.invoke(builderInstance, parseArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] rootArgs = IxneRenReflection.noArgs();
                Method getRoot = IxneRenReflection.method(4377779795689197841L, key);
                Object root;
                try {
                    root = getRoot.invoke(document, rootArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] normalizeArgs = IxneRenReflection.noArgs();
                Method normalize = IxneRenReflection.method(4328006207197095280L, key);
                try {
                    normalize.invoke(root, normalizeArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] resultArgs = IxneRenReflection.noArgs();
                Method getResult = IxneRenReflection.method(4377779795689197841L, key);
                try {
                    return (Element) getResult.invoke(document, resultArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } catch (Throwable e) {
                Object errorLogger = IxneRenReflection.field(4325340218884850887L, key).get(null);
                Object[] recordArgs = IxneRenReflection.args(e);
                Method record = IxneRenReflection.method(4409938345489123830L, key);
                try {
                    record.invoke(errorLogger, recordArgs);
                } catch (InvocationTargetException e1) {
                    throw e1.getTargetException();
                }
                Object output = IxneRenReflection.field(4438218483060931519L, key).get(null);
                StringBuilder builder = new StringBuilder();
                Object[] prefixArgs = IxneRenReflection.args(decodeString(193459320 - 22586, 193459320 - 4786, (int) key));
                Method appendPrefix = IxneRenReflection.method(4381791015697149110L, key);
                Object withPrefix;
                try {
                    withPrefix = appendPrefix.invoke(builder, prefixArgs);
                } catch (InvocationTargetException e1) {
                    throw e1.getTargetException();
                }
                Object[] markupArgs = IxneRenReflection.args(markup);
                Method appendMarkup = IxneRenReflection.method(4381791015697149110L, key);
                Object withMarkup;
                try {
                    withMarkup = appendMarkup.invoke(withPrefix, markupArgs);
                } catch (InvocationTargetException e1) {
                    throw e1.getTargetException();
                }
                Object[] emptyArgs = IxneRenReflection.args("");
                Method appendEmpty = IxneRenReflection.method(4381791015697149110L, key);
                Object message;
                try {
                    message = appendEmpty.invoke(withMarkup, emptyArgs);
                } catch (InvocationTargetException e1) {
                    throw e1.getTargetException();
                }
                Object[] textArgs = IxneRenReflection.noArgs();
                Method toText = IxneRenReflection.method(4343880900662907143L, key);
                Object text;
                try {
                    text = toText.invoke(message, textArgs);
                } catch (InvocationTargetException e1) {
                    throw e1.getTargetException();
                }
                Object[] printArgs = IxneRenReflection.args(text);
                Method print = IxneRenReflection.method(4336897811862719722L, key);
                try {
                    print.invoke(output, printArgs);
                } catch (InvocationTargetException e1) {
                    throw e1.getTargetException();
                }
                Object[] traceArgs = IxneRenReflection.noArgs();
                Method trace = IxneRenReflection.method(4435527763803793940L, key);
                try {
                    trace.invoke(e, traceArgs);
                    return null;
                } catch (InvocationTargetException e1) {
                    throw e1.getTargetException();
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private IxneRenMarkupParser() {
        long key = 139903575302377L;
        throw new UnsupportedOperationException(decodeString(689428200 - (char) -10925, 689428200 - (char) -18103, (int) key));
    }

    private static String decodeString(int id, int seed, int key) {
        int index = (id ^ key ^ 0xffffa17d) & 0xffff;
        if (decryptedStrings[index] == null) {
            char[] chars = encryptedStrings[index].toCharArray();
            int offset;
            switch (chars[0] & 0xff) {
                case 0:
                    offset = 194;
                    break;
                case 1:
                    offset = 26;
                    break;
                case 2:
                    offset = 231;
                    break;
                case 3:
                    offset = 143;
                    break;
                case 4:
                    offset = 216;
                    break;
                case 5:
                    offset = 39;
                    break;
                case 6:
                    offset = 72;
                    break;
                case 7:
                    offset = 86;
                    break;
                case 8:
                    offset = 75;
                    break;
                case 9:
                    offset = 84;
                    break;
                case 10:
                    offset = 145;
                    break;
                case 11:
                    offset = 156;
                    break;
                case 12:
                    offset = 131;
                    break;
                case 13:
                    offset = 234;
                    break;
                case 14:
                    offset = 23;
                    break;
                case 15:
                    offset = 220;
                    break;
                case 16:
                    offset = 12;
                    break;
                case 17:
                    offset = 47;
                    break;
                case 18:
                    offset = 41;
                    break;
                case 19:
                    offset = 127;
                    break;
                case 20:
                    offset = 8;
                    break;
                case 21:
                    offset = 100;
                    break;
                case 22:
                    offset = 201;
                    break;
                case 23:
                    offset = 59;
                    break;
                case 24:
                    offset = 44;
                    break;
                case 25:
                    offset = 176;
                    break;
                case 26:
                    offset = 246;
                    break;
                case 27:
                    offset = 85;
                    break;
                case 28:
                    offset = 232;
                    break;
                case 29:
                    offset = 111;
                    break;
                case 30:
                    offset = 116;
                    break;
                case 31:
                    offset = 43;
                    break;
                case 32:
                    offset = 122;
                    break;
                case 33:
                    offset = 19;
                    break;
                case 34:
                    offset = 58;
                    break;
                case 35:
                    offset = 215;
                    break;
                case 36:
                    offset = 0;
                    break;
                case 37:
                    offset = 90;
                    break;
                case 38:
                    offset = 101;
                    break;
                case 39:
                    offset = 55;
                    break;
                case 40:
                    offset = 255;
                    break;
                case 41:
                    offset = 76;
                    break;
                case 42:
                    offset = 212;
                    break;
                case 43:
                    offset = 180;
                    break;
                case 44:
                    offset = 175;
                    break;
                case 45:
                    offset = 6;
                    break;
                case 46:
                    offset = 181;
                    break;
                case 47:
                    offset = 52;
                    break;
                case 48:
                    offset = 171;
                    break;
                case 49:
                    offset = 108;
                    break;
                case 50:
                    offset = 91;
                    break;
                case 51:
                    offset = 240;
                    break;
                case 52:
                    offset = 150;
                    break;
                case 53:
                    offset = 148;
                    break;
                case 54:
                    offset = 64;
                    break;
                case 55:
                    offset = 11;
                    break;
                case 56:
                    offset = 197;
                    break;
                case 57:
                    offset = 165;
                    break;
                case 58:
                    offset = 22;
                    break;
                case 59:
                    offset = 199;
                    break;
                case 60:
                    offset = 31;
                    break;
                case 61:
                    offset = 92;
                    break;
                case 62:
                    offset = 227;
                    break;
                case 63:
                    offset = 182;
                    break;
                case 64:
                    offset = 99;
                    break;
                case 65:
                    offset = 98;
                    break;
                case 66:
                    offset = 195;
                    break;
                case 67:
                    offset = 159;
                    break;
                case 68:
                    offset = 66;
                    break;
                case 69:
                    offset = 74;
                    break;
                case 70:
                    offset = 27;
                    break;
                case 71:
                    offset = 82;
                    break;
                case 72:
                    offset = 249;
                    break;
                case 73:
                    offset = 80;
                    break;
                case 74:
                    offset = 88;
                    break;
                case 75:
                    offset = 109;
                    break;
                case 76:
                    offset = 73;
                    break;
                case 77:
                    offset = 54;
                    break;
                case 78:
                    offset = 213;
                    break;
                case 79:
                    offset = 20;
                    break;
                case 80:
                    offset = 235;
                    break;
                case 81:
                    offset = 134;
                    break;
                case 82:
                    offset = 25;
                    break;
                case 83:
                    offset = 96;
                    break;
                case 84:
                    offset = 33;
                    break;
                case 85:
                    offset = 130;
                    break;
                case 86:
                    offset = 94;
                    break;
                case 87:
                    offset = 67;
                    break;
                case 88:
                    offset = 245;
                    break;
                case 89:
                    offset = 7;
                    break;
                case 90:
                    offset = 219;
                    break;
                case 91:
                    offset = 68;
                    break;
                case 92:
                    offset = 211;
                    break;
                case 93:
                    offset = 242;
                    break;
                case 94:
                    offset = 147;
                    break;
                case 95:
                    offset = 48;
                    break;
                case 96:
                    offset = 107;
                    break;
                case 97:
                    offset = 202;
                    break;
                case 98:
                    offset = 224;
                    break;
                case 99:
                    offset = 121;
                    break;
                case 100:
                    offset = 163;
                    break;
                case 101:
                    offset = 110;
                    break;
                case 102:
                    offset = 221;
                    break;
                case 103:
                    offset = 137;
                    break;
                case 104:
                    offset = 222;
                    break;
                case 105:
                    offset = 119;
                    break;
                case 106:
                    offset = 152;
                    break;
                case 107:
                    offset = 81;
                    break;
                case 108:
                    offset = 153;
                    break;
                case 109:
                    offset = 217;
                    break;
                case 110:
                    offset = 243;
                    break;
                case 111:
                    offset = 173;
                    break;
                case 112:
                    offset = 169;
                    break;
                case 113:
                    offset = 30;
                    break;
                case 114:
                    offset = 206;
                    break;
                case 115:
                    offset = 128;
                    break;
                case 116:
                    offset = 5;
                    break;
                case 117:
                    offset = 102;
                    break;
                case 118:
                    offset = 253;
                    break;
                case 119:
                    offset = 18;
                    break;
                case 120:
                    offset = 40;
                    break;
                case 121:
                    offset = 21;
                    break;
                case 122:
                    offset = 104;
                    break;
                case 123:
                    offset = 77;
                    break;
                case 124:
                    offset = 192;
                    break;
                case 125:
                    offset = 188;
                    break;
                case 126:
                    offset = 239;
                    break;
                case 127:
                    offset = 162;
                    break;
                case 128:
                    offset = 14;
                    break;
                case 129:
                    offset = 149;
                    break;
                case 130:
                    offset = 203;
                    break;
                case 131:
                    offset = 51;
                    break;
                case 132:
                    offset = 226;
                    break;
                case 133:
                    offset = 154;
                    break;
                case 134:
                    offset = 158;
                    break;
                case 135:
                    offset = 168;
                    break;
                case 136:
                    offset = 138;
                    break;
                case 137:
                    offset = 34;
                    break;
                case 138:
                    offset = 241;
                    break;
                case 139:
                    offset = 155;
                    break;
                case 140:
                    offset = 146;
                    break;
                case 141:
                    offset = 125;
                    break;
                case 142:
                    offset = 187;
                    break;
                case 143:
                    offset = 87;
                    break;
                case 144:
                    offset = 233;
                    break;
                case 145:
                    offset = 184;
                    break;
                case 146:
                    offset = 78;
                    break;
                case 147:
                    offset = 170;
                    break;
                case 148:
                    offset = 193;
                    break;
                case 149:
                    offset = 183;
                    break;
                case 150:
                    offset = 178;
                    break;
                case 151:
                    offset = 69;
                    break;
                case 152:
                    offset = 53;
                    break;
                case 153:
                    offset = 161;
                    break;
                case 154:
                    offset = 24;
                    break;
                case 155:
                    offset = 106;
                    break;
                case 156:
                    offset = 70;
                    break;
                case 157:
                    offset = 13;
                    break;
                case 158:
                    offset = 15;
                    break;
                case 159:
                    offset = 9;
                    break;
                case 160:
                    offset = 17;
                    break;
                case 161:
                    offset = 208;
                    break;
                case 162:
                    offset = 62;
                    break;
                case 163:
                    offset = 247;
                    break;
                case 164:
                    offset = 42;
                    break;
                case 165:
                    offset = 157;
                    break;
                case 166:
                    offset = 4;
                    break;
                case 167:
                    offset = 36;
                    break;
                case 168:
                    offset = 141;
                    break;
                case 169:
                    offset = 144;
                    break;
                case 170:
                    offset = 133;
                    break;
                case 171:
                    offset = 95;
                    break;
                case 172:
                    offset = 112;
                    break;
                case 173:
                    offset = 210;
                    break;
                case 174:
                    offset = 200;
                    break;
                case 175:
                    offset = 28;
                    break;
                case 176:
                    offset = 189;
                    break;
                case 177:
                    offset = 118;
                    break;
                case 178:
                    offset = 229;
                    break;
                case 179:
                    offset = 114;
                    break;
                case 180:
                    offset = 63;
                    break;
                case 181:
                    offset = 93;
                    break;
                case 182:
                    offset = 209;
                    break;
                case 183:
                    offset = 1;
                    break;
                case 184:
                    offset = 97;
                    break;
                case 185:
                    offset = 160;
                    break;
                case 186:
                    offset = 56;
                    break;
                case 187:
                    offset = 89;
                    break;
                case 188:
                    offset = 105;
                    break;
                case 189:
                    offset = 186;
                    break;
                case 190:
                    offset = 167;
                    break;
                case 191:
                    offset = 191;
                    break;
                case 192:
                    offset = 207;
                    break;
                case 193:
                    offset = 32;
                    break;
                case 194:
                    offset = 142;
                    break;
                case 195:
                    offset = 50;
                    break;
                case 196:
                    offset = 204;
                    break;
                case 197:
                    offset = 151;
                    break;
                case 198:
                    offset = 177;
                    break;
                case 199:
                    offset = 236;
                    break;
                case 200:
                    offset = 129;
                    break;
                case 201:
                    offset = 185;
                    break;
                case 202:
                    offset = 252;
                    break;
                case 203:
                    offset = 198;
                    break;
                case 204:
                    offset = 254;
                    break;
                case 205:
                    offset = 190;
                    break;
                case 206:
                    offset = 49;
                    break;
                case 207:
                    offset = 46;
                    break;
                case 208:
                    offset = 2;
                    break;
                case 209:
                    offset = 225;
                    break;
                case 210:
                    offset = 71;
                    break;
                case 211:
                    offset = 250;
                    break;
                case 212:
                    offset = 166;
                    break;
                case 213:
                    offset = 238;
                    break;
                case 214:
                    offset = 172;
                    break;
                case 215:
                    offset = 35;
                    break;
                case 216:
                    offset = 113;
                    break;
                case 217:
                    offset = 79;
                    break;
                case 218:
                    offset = 228;
                    break;
                case 219:
                    offset = 251;
                    break;
                case 220:
                    offset = 164;
                    break;
                case 221:
                    offset = 237;
                    break;
                case 222:
                    offset = 57;
                    break;
                case 223:
                    offset = 65;
                    break;
                case 224:
                    offset = 179;
                    break;
                case 225:
                    offset = 230;
                    break;
                case 226:
                    offset = 124;
                    break;
                case 227:
                    offset = 45;
                    break;
                case 228:
                    offset = 135;
                    break;
                case 229:
                    offset = 103;
                    break;
                case 230:
                    offset = 115;
                    break;
                case 231:
                    offset = 38;
                    break;
                case 232:
                    offset = 120;
                    break;
                case 233:
                    offset = 196;
                    break;
                case 234:
                    offset = 244;
                    break;
                case 235:
                    offset = 10;
                    break;
                case 236:
                    offset = 16;
                    break;
                case 237:
                    offset = 60;
                    break;
                case 238:
                    offset = 136;
                    break;
                case 239:
                    offset = 214;
                    break;
                case 240:
                    offset = 205;
                    break;
                case 241:
                    offset = 83;
                    break;
                case 242:
                    offset = 140;
                    break;
                case 243:
                    offset = 139;
                    break;
                case 244:
                    offset = 37;
                    break;
                case 245:
                    offset = 123;
                    break;
                case 246:
                    offset = 248;
                    break;
                case 247:
                    offset = 29;
                    break;
                case 248:
                    offset = 223;
                    break;
                case 249:
                    offset = 3;
                    break;
                case 250:
                    offset = 117;
                    break;
                case 251:
                    offset = 61;
                    break;
                case 252:
                    offset = 174;
                    break;
                case 253:
                    offset = 218;
                    break;
                case 254:
                    offset = 126;
                    break;
                default:
                    offset = 132;
                    break;
            }
            int mixed = seed ^ key;
            int evenKey = (mixed & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int position = 0; position < chars.length; position++) {
                char value = chars[position];
                if (position % 2 == 0) {
                    chars[position] = (char) (value ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[position] = (char) (value ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
                }
            }
            decryptedStrings[index] = new String(chars).intern();
        }
        return decryptedStrings[index];
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
