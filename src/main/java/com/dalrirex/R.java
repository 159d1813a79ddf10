package com.dalrirex;

/**
 * Identificadores dos recursos do Android.
 */
public final class R {

    private R() {
    }

    /** Recursos de cor. */
    public static final class color {

        private color() {
        }

        public static int black = 0x7f050021;
        public static int white = 0x7f0503b1;
    }

    /** Drawables das palavras, do avatar e dos fundos. */
    public static final class drawable {

        private drawable() {
        }

        public static int abacaxi = 0x7f070029;
        public static int aeroporto = 0x7f070079;
        public static int ambulancia = 0x7f07007a;
        public static int amigo = 0x7f07007b;
        public static int avatar = 0x7f07007c;
        public static int avatar_acenando = 0x7f07007d;
        public static int avatar_falando = 0x7f07007e;
        public static int avatar_incentivo = 0x7f07007f;
        public static int avatar_parabens = 0x7f070080;
        public static int avatar_pensando = 0x7f070081;
        public static int background = 0x7f070084;
        public static int banana = 0x7f070085;
        public static int bebe = 0x7f070086;
        public static int biblioteca = 0x7f070087;
        public static int bicicleta = 0x7f070088;
        public static int bola = 0x7f070089;
        public static int bombeiro = 0x7f07008a;
        public static int boneca = 0x7f07008b;
        public static int borboleta = 0x7f07008c;
        public static int brinquedo = 0x7f07008d;
        public static int cachorro = 0x7f070096;
        public static int camisa = 0x7f070097;
        public static int canguru = 0x7f070098;
        public static int carrinho = 0x7f070099;
        public static int casa = 0x7f07009a;
        public static int cavalo = 0x7f07009b;
        public static int cenoura = 0x7f07009c;
        public static int chapeu = 0x7f07009d;
        public static int chocolate = 0x7f07009e;
        public static int coelho = 0x7f07009f;
        public static int computador = 0x7f0700a0;
        public static int crocodilo = 0x7f0700a1;
        public static int dado = 0x7f0700a2;
        public static int dinheiro = 0x7f0700a8;
        public static int dinossauro = 0x7f0700a9;
        public static int elefante = 0x7f0700aa;
        public static int escola = 0x7f0700ab;
        public static int escorregador = 0x7f0700ac;
        public static int esquilo = 0x7f0700ad;
        public static int flor = 0x7f0700ae;
        public static int foguete = 0x7f0700af;
        public static int fotografia = 0x7f0700b0;
        public static int galinha = 0x7f0700b1;
        public static int gato = 0x7f0700b2;
        public static int geladeira = 0x7f0700b3;
        public static int girafa = 0x7f0700b4;
        public static int guardachuva = 0x7f0700b5;
        public static int helicoptero = 0x7f0700b6;
        public static int ic_launcher_background = 0x7f0700c3;
        public static int ic_launcher_foreground = 0x7f0700c4;
        public static int janela = 0x7f0700ce;
        public static int lanterna = 0x7f0700cf;
        public static int liquidificador = 0x7f0700d0;
        public static int lousa_bg = 0x7f0700d1;
        public static int lua = 0x7f0700d2;
        public static int macaco = 0x7f0700df;
        public static int mala = 0x7f0700e0;
        public static int melancia = 0x7f0700eb;
        public static int microscopio = 0x7f0700ec;
        public static int morango = 0x7f0700ed;
        public static int motoqueiro = 0x7f0700ee;
        public static int notebook = 0x7f070115;
        public static int papagaio = 0x7f070123;
        public static int paralelepipedo = 0x7f070124;
        public static int passarinho = 0x7f070125;
        public static int pato = 0x7f070126;
        public static int peixe = 0x7f070127;
        public static int picadeiro = 0x7f070128;
        public static int pipa = 0x7f070129;
        public static int pipoca = 0x7f07012a;
        public static int pipoqueiro = 0x7f07012b;
        public static int popup_bg = 0x7f07012c;
        public static int presente = 0x7f07012d;
        public static int princesa = 0x7f07012e;
        public static int quadriciclo = 0x7f07012f;
        public static int rato = 0x7f070130;
        public static int refrigerante = 0x7f070131;
        public static int rua = 0x7f070132;
        public static int sapo = 0x7f070133;
        public static int sol = 0x7f070134;
        public static int sorvete = 0x7f070135;
        public static int tartaruga = 0x7f070136;
        public static int telefone = 0x7f070137;
        public static int tomate = 0x7f070139;
        public static int travesseiro = 0x7f07013c;
        public static int vaca = 0x7f07013d;
        public static int ventilador = 0x7f07013e;
    }

    /** Ids de views. */
    public static final class id {

        private id() {
        }

        public static int btnFase1 = 0x7f080069;
        public static int btnFase2 = 0x7f08006a;
        public static int btnFase3 = 0x7f08006b;
        public static int btnJogar = 0x7f08006c;
        public static int btnProxima = 0x7f08006d;
        public static int gridLetras = 0x7f0800da;
        public static int imgAvatar = 0x7f0800ed;
        public static int imgPalavra = 0x7f0800ee;
        public static int txtFeedback = 0x7f0801f9;
        public static int txtNivel = 0x7f0801fa;
        public static int txtPalavra = 0x7f0801fb;
        public static int txtTraducoes = 0x7f0801fc;
    }

    /** Layouts. */
    public static final class layout {

        private layout() {
        }

        public static int activity_game    = 0x7f0b001c;
        public static int activity_level   = 0x7f0b001d;
        public static int activity_main    = 0x7f0b001e;
        public static int activity_result  = 0x7f0b001f;
        public static int dialog_fase      = 0x7f0b0030;
    }

    /** Icones do launcher. */
    public static final class mipmap {

        private mipmap() {
        }

        public static int ic_launcher = 0x7f0d0000;
        public static int ic_launcher_foreground = 0x7f0d0001;
        public static int ic_launcher_round = 0x7f0d0002;
    }

    /** Strings de interface. */
    public static final class string {

        private string() {
        }

        public static int app_name = 0x7f0f001c;
    }

    /** Estilos do tema. */
    public static final class style {

        private style() {
        }

        public static int Base_Theme_DalriRex = 0x7f100058;
        public static int Theme_DalriRex      = 0x7f100266;
    }

    /** Regras de backup e de extracao de dados. */
    public static final class xml {

        private xml() {
        }

        public static int backup_rules              = 0x7f120000;
        public static int data_extraction_rules     = 0x7f120001;
    }
}
